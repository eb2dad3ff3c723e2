// Simsilica stand-in: working.
package com.simsilica.sim;

public interface GameSystem {
    void initialize( GameSystemManager systems );

    void start();

    void update( SimTime time );

    void stop();

    void terminate( GameSystemManager systems );
}
