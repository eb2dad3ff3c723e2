// Simsilica stand-in: plain.
package com.simsilica.ethereal;

import com.jme3.network.HostedConnection;
import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;
import com.simsilica.mathd.Vec3i;

public class EtherealHost extends AbstractHostedService {
    private ZoneManager zones = new ZoneManager();

    /**
     * Arguments are ignored here, while SimEthereal builds its zones from grid and radius.
     */
    public EtherealHost( ObjectProtocol protocol, Vec3i grid, Vec3i radius ) {
    }

    public ZoneManager getZones() {
        return zones;
    }

    public void setTimeSource( TimeSource timeSource ) {
    }

    // No state sync here, so no connection has a listener
    public NetworkStateListener getStateListener( HostedConnection conn ) {
        return null;
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
    }
}
