// Simsilica stand-in: plain.
package com.simsilica.ethereal;

public interface NetworkStateListener {
    ConnectionStats getConnectionStats();
}
