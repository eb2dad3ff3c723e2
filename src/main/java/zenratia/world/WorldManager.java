/*
 * Bundles the live state of one loaded world: its info, an observable entity store, the world,
 * cell storage, a mod manager and an entity id for the world itself. Managers are built only
 * through loadWorld, which wraps the given info, and each gets its own freshly created parts.
 */
package zenratia.world;

import com.simsilica.es.EntityId;
import com.simsilica.es.ObservableEntityData;
import com.simsilica.mblock.db.CellArrayStorage;
import com.simsilica.mod.ModManager;
import com.simsilica.mworld.World;

public class WorldManager {
    private WorldInfo info;
    private ObservableEntityData ed = new ObservableEntityData();
    private World world = new World();
    private CellArrayStorage cellArrayStorage = new CellArrayStorage();
    private ModManager modManager = new ModManager();
    private EntityId worldEntity = new EntityId();

    private WorldManager( WorldInfo info ) {
        this.info = info;
    }

    /**
     * The only way to build a manager, since the constructor is private.
     */
    public static WorldManager loadWorld( WorldInfo info ) {
        return new WorldManager(info);
    }

    public WorldInfo getInfo() {
        return info;
    }

    public ObservableEntityData getEntityData() {
        return ed;
    }

    public World getWorld() {
        return world;
    }

    public CellArrayStorage getCellArrayStorage() {
        return cellArrayStorage;
    }

    // The world that collisions are checked against
    public World getPhysicalWorld() {
        // Returns the same object as getWorld, so physics and other callers share one world.
        return world;
    }

    public ModManager getModManager() {
        return modManager;
    }

    public EntityId getWorldEntity() {
        return worldEntity;
    }

    public void close() {
    }
}
