// Simsilica stand-in: plain.
package com.simsilica.ext.mphys;

import com.simsilica.es.EntityData;
import com.simsilica.mathd.Vec3d;
import java.util.function.BiFunction;

public class EntityBodyFactory<S> {
    public EntityBodyFactory( EntityData ed, Vec3d gravity, ShapeFactory<S> shapeFactory ) {
    }

    public void setErrorFactory( BiFunction<ShapeInfo, Mass, S> errorFactory ) {
    }
}
