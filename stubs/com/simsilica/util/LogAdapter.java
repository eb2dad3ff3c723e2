// Simsilica stand-in: working.
package com.simsilica.util;

import org.slf4j.bridge.SLF4JBridgeHandler;

public class LogAdapter {
    // Routes java.util.logging into SLF4J
    public static void initialize() {
        SLF4JBridgeHandler.removeHandlersForRootLogger();
        SLF4JBridgeHandler.install();
    }
}
