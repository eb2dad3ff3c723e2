// Simsilica stand-in: plain.
package com.simsilica.es.server;

import com.simsilica.sim.AbstractGameSystem;

public class EntityUpdater extends AbstractGameSystem {
    /**
     * The service is ignored here, while SiO2's updater uses it to send updates.
     */
    public EntityUpdater( EntityDataHostedService service ) {
    }
}
