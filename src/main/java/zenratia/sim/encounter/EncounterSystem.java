/*
 * A game system that collects cell-stats initializers in a list; addZoneInitializer appends each
 * one in call order and does not drop duplicates or nulls.
 */
package zenratia.sim.encounter;

import com.simsilica.sim.AbstractGameSystem;
import java.util.ArrayList;
import java.util.List;

public class EncounterSystem extends AbstractGameSystem {
    private List<CellStatsInitializer> zoneInitializers = new ArrayList<>();

    public void addZoneInitializer( CellStatsInitializer initializer ) {
        zoneInitializers.add(initializer);
    }
}
