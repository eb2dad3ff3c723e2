// Simsilica stand-in: plain.
package com.simsilica.ethereal;

public interface TimeSource {
    long getTime();
}
