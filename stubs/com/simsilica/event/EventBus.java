// Simsilica stand-in: working.
package com.simsilica.event;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static Map<EventType, List<Object>> listeners = new ConcurrentHashMap<>();

    public static void addListener( Object listener, EventType... types ) {
        for( EventType type : types ) {
            listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    public static void removeListener( Object listener, EventType... types ) {
        for( EventType type : types ) {
            listeners.getOrDefault(type, List.of()).remove(listener);
        }
    }

    // Calls each listener's method that is named as the event type
    public static void publish( EventType type, Object event ) {
        for( Object listener : listeners.getOrDefault(type, List.of()) ) {
            try {
                findMethod(listener.getClass(), type).invoke(listener, event);
            } catch( ReflectiveOperationException e ) {
                throw new RuntimeException("Error delivering " + type.getName() + " to:" + listener, e);
            }
        }
    }

    private static Method findMethod( Class c, EventType type ) throws NoSuchMethodException {
        try {
            Method m = c.getDeclaredMethod(type.getName(), type.getEventClass());
            m.setAccessible(true);
            return m;
        } catch( NoSuchMethodException e ) {
            if( c.getSuperclass() == null ) {
                throw e;
            }
            return findMethod(c.getSuperclass(), type);
        }
    }
}
