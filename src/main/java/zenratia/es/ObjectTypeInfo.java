/*
 * An entity component holding one type name string, which getTypeName hands back exactly as
 * stored.
 */
package zenratia.es;

import com.simsilica.es.EntityComponent;
import com.simsilica.es.EntityData;

public class ObjectTypeInfo implements EntityComponent {
    private String typeName;

    public String getTypeName( EntityData ed ) {
        return typeName;
    }
}
