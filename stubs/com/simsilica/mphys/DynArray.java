// Simsilica stand-in: working.
package com.simsilica.mphys;

import java.lang.reflect.Array;
import java.util.Arrays;

public class DynArray<T> {
    private T[] array;

    public DynArray( Class<T> type ) {
        this.array = (T[])Array.newInstance(type, 0);
    }

    public void add( T item ) {
        array = Arrays.copyOf(array, array.length + 1);
        array[array.length - 1] = item;
    }

    public T[] getArray() {
        return array;
    }
}
