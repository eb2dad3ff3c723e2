/*
 * Holds a world's name and spawn point, read and written as JSON by WorldLibrary.
 */
package zenratia.world;

import com.simsilica.mathd.Vec3d;

public class WorldInfo {
    private String name;
    /**
     * The constructor never sets this, so it stays null unless loaded data supplies it.
     */
    private Vec3d spawnPoint;

    public WorldInfo( String name ) {
        this.name = name;
    }

    public Vec3d getSpawnPoint() {
        return spawnPoint;
    }

    @Override
    public String toString() {
        return "WorldInfo[name=" + name + ", spawnPoint=" + spawnPoint + "]";
    }
}
