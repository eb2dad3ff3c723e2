/*
 * Holds the World it is constructed with and has no other members.
 */
package zenratia.sim.encounter;

import com.simsilica.mworld.World;

public class CellStatsInitializer {
    private World world;

    public CellStatsInitializer( World world ) {
        this.world = world;
    }
}
