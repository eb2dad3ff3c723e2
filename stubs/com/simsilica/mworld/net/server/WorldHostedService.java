// Simsilica stand-in: plain.
package com.simsilica.mworld.net.server;

import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;
import com.simsilica.mworld.World;

public class WorldHostedService extends AbstractHostedService {
    /**
     * Both arguments are ignored, unlike the real service.
     */
    public WorldHostedService( World world, int channel ) {
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
    }
}
