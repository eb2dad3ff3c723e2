// Simsilica stand-in: plain.
package com.simsilica.es;

public interface EntityData {
    <T extends EntityComponent> T getComponent( EntityId id, Class<T> type );
}
