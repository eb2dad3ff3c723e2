/*
 * Builds the server-side shape factory registry for a world; serverRegistry creates and returns a
 * new registry on every call, so no two callers share one.
 */
package zenratia.shape;

import com.simsilica.ext.mphys.ShapeFactoryRegistry;
import com.simsilica.mblock.phys.MBlockShape;
import zenratia.world.WorldManager;

public class ShapeRegistryBuilder {
    public static ShapeFactoryRegistry<MBlockShape> serverRegistry( WorldManager world ) {
        return new ShapeFactoryRegistry<>();
    }
}
