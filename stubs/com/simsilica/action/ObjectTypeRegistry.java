// Simsilica stand-in: plain.
package com.simsilica.action;

import java.util.function.Function;

public class ObjectTypeRegistry<A, E> {
    public ObjectTypeRegistry<A, E> typeNameResolver( Function<E, String> resolver ) {
        return this;
    }

    public void setDefaultType( ObjectType type ) {
    }
}
