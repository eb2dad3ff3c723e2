// Simsilica stand-in: plain.
package com.simsilica.mathd;

public class Vec3i {
    public int x, y, z;

    public Vec3i() {
    }

    public Vec3i( int x, int y, int z ) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
