/*
 * An entity component type with no fields or methods of its own.
 */
package zenratia.es;

import com.simsilica.es.EntityComponent;

public class ClaimArea implements EntityComponent {
}
