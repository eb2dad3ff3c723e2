// Simsilica stand-in: working.
package com.simsilica.sim;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameSystemManager {
    private Map<Class, Object> index = new ConcurrentHashMap<>();
    private List<GameSystem> systems = new CopyOnWriteArrayList<>();
    private SimTime stepTime = new SimTime();
    private volatile boolean initialized;

    public <T> T register( Class<T> type, T object ) {
        index.put(type, object);
        if( object instanceof GameSystem ) {
            addSystem((GameSystem)object);
        }
        return object;
    }

    public <T> T get( Class<T> type ) {
        return type.cast(index.get(type));
    }

    public void addSystem( GameSystem system ) {
        if( !systems.contains(system) ) {
            systems.add(system);
        }
    }

    public void initialize() {
        for( GameSystem s : systems ) {
            s.initialize(this);
        }
        initialized = true;
    }

    public void start() {
        for( GameSystem s : systems ) {
            s.start();
        }
    }

    public void update() {
        stepTime.update(System.nanoTime());
        for( GameSystem s : systems ) {
            s.update(stepTime);
        }
    }

    public void stop() {
        for( GameSystem s : systems ) {
            s.stop();
        }
    }

    public void terminate() {
        for( GameSystem s : systems ) {
            s.terminate(this);
        }
        initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public SimTime getStepTime() {
        return stepTime;
    }
}
