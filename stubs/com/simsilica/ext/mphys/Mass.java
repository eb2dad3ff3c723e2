// Simsilica stand-in: plain.
package com.simsilica.ext.mphys;

public class Mass {
    private double mass;

    public double getMass() {
        return mass;
    }
}
