// Simsilica stand-in: plain.
package com.simsilica.action;

public class ObjectType {
    public ObjectType( String name, ObjectAction[] actions ) {
    }
}
