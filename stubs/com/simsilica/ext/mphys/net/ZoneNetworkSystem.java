// Simsilica stand-in: plain.
package com.simsilica.ext.mphys.net;

import com.simsilica.ethereal.ZoneManager;
import com.simsilica.sim.AbstractGameSystem;

public class ZoneNetworkSystem extends AbstractGameSystem {
    public ZoneNetworkSystem( ZoneManager zones ) {
    }
}
