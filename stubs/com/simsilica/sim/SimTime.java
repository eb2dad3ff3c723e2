// Simsilica stand-in: working.
package com.simsilica.sim;

public class SimTime {
    private long start = -1;
    private long time;

    void update( long nanoTime ) {
        if( start < 0 ) {
            start = nanoTime;
        }
        time = nanoTime - start;
    }

    public double getTimeInSeconds() {
        return time / 1000000000.0;
    }

    // The game-clock time at the given System.nanoTime()
    public long getUnlockedTime( long nanoTime ) {
        return start < 0 ? 0 : nanoTime - start;
    }
}
