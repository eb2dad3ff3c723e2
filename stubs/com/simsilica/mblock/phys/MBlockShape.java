// Simsilica stand-in: plain.
package com.simsilica.mblock.phys;

public class MBlockShape {
    public static MBlockShape createSphere( double radius, double mass ) {
        return new MBlockShape();
    }
}
