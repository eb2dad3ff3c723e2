// Simsilica stand-in: plain.
package com.simsilica.ethereal;

public interface ConnectionStats {
    long getAveragePingTime();

    double getAckMissPercent();

    long getAverageMessageSize();
}
