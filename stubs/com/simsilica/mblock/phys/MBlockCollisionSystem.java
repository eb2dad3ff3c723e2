// Simsilica stand-in: plain.
package com.simsilica.mblock.phys;

import com.simsilica.mworld.World;
import com.simsilica.sim.AbstractGameSystem;

public class MBlockCollisionSystem<K> extends AbstractGameSystem {
    public MBlockCollisionSystem( World world, Collider[] colliders ) {
    }
}
