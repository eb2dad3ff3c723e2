/*
 * Holds shared static settings: a network object protocol, cube grid sizes for zones, large
 * objects and physics, and a default gravity vector.
 */
package zenratia;

import com.simsilica.ethereal.ObjectProtocol;
import com.simsilica.mathd.Vec3d;
import com.simsilica.mathd.Vec3i;

public class GameConstants {
    public static final ObjectProtocol OBJECT_PROTOCOL = new ObjectProtocol();
    public static final Vec3i ZONE_GRID = new Vec3i(32, 32, 32);
    public static final Vec3i ZONE_RADIUS = new Vec3i(1, 1, 1);
    public static final Vec3i LARGE_OBJECT_GRID = new Vec3i(128, 128, 128);
    public static final Vec3i PHYSICS_GRID = new Vec3i(32, 32, 32);
    /**
     * Points down the y axis with magnitude 20.
     */
    public static final Vec3d DEFAULT_GRAVITY = new Vec3d(0, -20, 0);
}
