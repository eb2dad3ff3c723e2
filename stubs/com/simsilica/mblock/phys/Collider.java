// Simsilica stand-in: plain.
package com.simsilica.mblock.phys;

public class Collider {
}
