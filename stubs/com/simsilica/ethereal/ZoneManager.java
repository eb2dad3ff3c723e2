// Simsilica stand-in: plain.
package com.simsilica.ethereal;

public class ZoneManager {
    public void setSupportLargeObjects( boolean support ) {
    }
}
