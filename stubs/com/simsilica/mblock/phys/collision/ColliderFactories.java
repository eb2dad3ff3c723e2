// Simsilica stand-in: plain.
package com.simsilica.mblock.phys.collision;

import com.simsilica.mblock.phys.Collider;

public class ColliderFactories {
    public ColliderFactories( boolean server ) {
    }

    public Collider[] createColliders( Object[] types ) {
        return new Collider[types.length];
    }
}
