// Simsilica stand-in: plain.
package com.simsilica.ext.mphys;

public interface ShapeFactory<S> {
}
