/*
 * Runs tasks after a fixed delay in milliseconds on one named background thread, so work behaves
 * as if it arrived late; close stops that thread and drops tasks still waiting.
 */
package zenratia.net;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LagSimulator {
    private long lagMillis;
    private ScheduledExecutorService executor;

    public LagSimulator( String name, long lagMillis ) {
        this.lagMillis = lagMillis;
        // One thread means delayed tasks never run at the same time.
        this.executor = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "LagSimulator-" + name));
    }

    // Tasks with the same delay run in the order they were given
    public void run( Runnable task ) {
        executor.schedule(task, lagMillis, TimeUnit.MILLISECONDS);
    }

    public void close() {
        executor.shutdownNow();
    }
}
