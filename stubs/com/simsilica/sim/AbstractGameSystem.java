// Simsilica stand-in: working.
package com.simsilica.sim;

public abstract class AbstractGameSystem implements GameSystem {
    @Override
    public final void initialize( GameSystemManager systems ) {
        // The manager is dropped, unlike SiO2, which keeps it for system lookups.
        initialize();
    }

    @Override
    public final void terminate( GameSystemManager systems ) {
        terminate();
    }

    protected void initialize() {
    }

    protected void terminate() {
    }

    @Override
    public void start() {
    }

    @Override
    public void update( SimTime time ) {
    }

    @Override
    public void stop() {
    }
}
