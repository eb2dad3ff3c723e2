/*
 * Supplies world time by creating one WorldTime when built and returning that same object on every
 * call.
 */
package zenratia.sim;

import zenratia.world.WorldTime;
import zenratia.world.WorldTimeSource;

public class WorldTimeService implements WorldTimeSource {
    private WorldTime worldTime = new WorldTime();

    @Override
    public WorldTime getWorldTime() {
        return worldTime;
    }
}
