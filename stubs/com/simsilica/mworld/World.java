// Simsilica stand-in: plain.
package com.simsilica.mworld;

public class World {
}
