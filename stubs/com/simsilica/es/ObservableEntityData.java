// Simsilica stand-in: plain.
package com.simsilica.es;

public class ObservableEntityData implements EntityData {
    @Override
    public <T extends EntityComponent> T getComponent( EntityId id, Class<T> type ) {
        // Always null in this stub, unlike Zay-ES, which returns the entity's stored component.
        return null;
    }
}
