// Simsilica stand-in: working.
package com.simsilica.sim;

import java.util.concurrent.CountDownLatch;
import com.simsilica.event.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameLoop {
    static Logger log = LoggerFactory.getLogger(GameLoop.class);

    private static final long STEP = 1000000000L / 60;

    private GameSystemManager systems;
    private LoopSleepStrategy sleepStrategy = nanos -> Thread.sleep(nanos / 1000000, (int)(nanos % 1000000));
    private volatile boolean running;
    private Thread thread;

    public GameLoop( GameSystemManager systems ) {
        this.systems = systems;
    }

    public void setLoopSleepStrategy( LoopSleepStrategy sleepStrategy ) {
        this.sleepStrategy = sleepStrategy;
    }

    public void start( boolean waitForStart ) {
        CountDownLatch started = new CountDownLatch(1);
        running = true;
        thread = new Thread(() -> {
            try {
                systems.initialize();
                systems.start();
            } catch( Exception e ) {
                log.error("Error starting simulation", e);
                EventBus.publish(SimEvent.simFailed, new SimEvent(e));
                return;
            } finally {
                started.countDown();
            }
            try {
                long next = System.nanoTime();
                while( running ) {
                    systems.update();
                    next += STEP;
                    long wait = next - System.nanoTime();
                    if( wait > 0 ) {
                        sleepStrategy.sleep(wait);
                    }
                }
            } catch( InterruptedException e ) {
                log.info("Game loop interrupted");
            }
        }, "GameLoop");
        thread.start();
        try {
            if( waitForStart ) {
                started.await();
            }
        } catch( InterruptedException e ) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        // This only ends the loop thread, and systems are never stopped or terminated, unlike
        // SiO2's loop, which does both when it exits.
        running = false;
        try {
            thread.join();
        } catch( InterruptedException e ) {
            Thread.currentThread().interrupt();
        }
    }
}
