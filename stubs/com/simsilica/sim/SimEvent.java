// Simsilica stand-in: working.
package com.simsilica.sim;

import com.simsilica.event.EventType;

public class SimEvent {
    /**
     * Only simFailed exists here, unlike SiO2, which defines more types.
     */
    public static final EventType simFailed = new EventType("simFailed", SimEvent.class);

    private Throwable error;

    public SimEvent( Throwable error ) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "SimEvent[simFailed, error=" + error + "]";
    }
}
