// Simsilica stand-in: plain.
package com.simsilica.ext.mphys;

import com.simsilica.mathd.Vec3i;
import com.simsilica.mphys.PhysicsSpace;
import com.simsilica.sim.AbstractGameSystem;

public class MPhysSystem<S> extends AbstractGameSystem {
    private PhysicsSpace physicsSpace = new PhysicsSpace();

    public MPhysSystem( Vec3i grid, EntityBodyFactory<S> bodyFactory ) {
    }

    public void setCollisionSystem( Object collisionSystem ) {
    }

    public PhysicsSpace getPhysicsSpace() {
        return physicsSpace;
    }
}
