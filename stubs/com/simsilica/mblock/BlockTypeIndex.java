// Simsilica stand-in: plain.
package com.simsilica.mblock;

public class BlockTypeIndex {
    public static Object[] getTypes() {
        return new Object[0];
    }
}
