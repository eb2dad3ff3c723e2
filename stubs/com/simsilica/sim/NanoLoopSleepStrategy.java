// Simsilica stand-in: working.
package com.simsilica.sim;

import java.util.concurrent.locks.LockSupport;

public class NanoLoopSleepStrategy implements LoopSleepStrategy {
    @Override
    public void sleep( long nanos ) {
        LockSupport.parkNanos(nanos);
    }
}
