// Simsilica stand-in: plain.
package com.simsilica.es.server;

import com.jme3.network.service.AbstractHostedService;
import com.jme3.network.service.HostedServiceManager;
import com.simsilica.es.EntityData;

public class EntityDataHostedService extends AbstractHostedService {
    /**
     * Arguments are ignored here, while Zay-ES-Net's service uses them to serve entity data.
     */
    public EntityDataHostedService( int channel, EntityData ed ) {
    }

    @Override
    protected void onInitialize( HostedServiceManager serviceManager ) {
    }
}
