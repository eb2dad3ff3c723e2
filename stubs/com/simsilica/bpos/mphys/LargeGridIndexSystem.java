// Simsilica stand-in: plain.
package com.simsilica.bpos.mphys;

import com.simsilica.mathd.Vec3i;
import com.simsilica.sim.AbstractGameSystem;

public class LargeGridIndexSystem extends AbstractGameSystem {
    public LargeGridIndexSystem( Vec3i grid ) {
    }
}
