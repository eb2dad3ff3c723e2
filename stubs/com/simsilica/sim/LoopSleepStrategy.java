// Simsilica stand-in: working.
package com.simsilica.sim;

public interface LoopSleepStrategy {
    void sleep( long nanos ) throws InterruptedException;
}
