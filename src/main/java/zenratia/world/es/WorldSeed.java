/*
 * An entity component type with no fields or methods of its own.
 */
package zenratia.world.es;

import com.simsilica.es.EntityComponent;

public class WorldSeed implements EntityComponent {
}
