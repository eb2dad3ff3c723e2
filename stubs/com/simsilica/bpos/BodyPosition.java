// Simsilica stand-in: plain.
package com.simsilica.bpos;

public class BodyPosition {
}
