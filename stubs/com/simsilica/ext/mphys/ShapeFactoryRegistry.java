// Simsilica stand-in: plain.
package com.simsilica.ext.mphys;

public class ShapeFactoryRegistry<S> implements ShapeFactory<S> {
}
