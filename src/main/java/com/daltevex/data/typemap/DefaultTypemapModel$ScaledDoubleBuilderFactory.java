/*
 * Builds a ScaledDouble builder whose pattern supplies the two bounds, and reports "ScaledDouble"
 * with the ScaledDouble class.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.ScaledDouble;

class DefaultTypemapModel$ScaledDoubleBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String pattern) {
        return new DefaultTypemapModel$ScaledDoubleBuilderFactory$ScaledDoubleBuilder(pattern);
    }

    @Override
    public String getBuilderName() {
        return "ScaledDouble";
    }

    @Override
    public Class getBuilderType() {
        return ScaledDouble.class;
    }
}
