// Simsilica stand-in: working.
package com.simsilica.event;

public class EventType {
    private String name;
    private Class eventClass;

    public EventType( String name, Class eventClass ) {
        this.name = name;
        this.eventClass = eventClass;
    }

    public String getName() {
        return name;
    }

    public Class getEventClass() {
        return eventClass;
    }
}
