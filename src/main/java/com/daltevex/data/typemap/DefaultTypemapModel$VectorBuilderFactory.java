/*
 * Hands out a new Vector builder for each request and reports the same builder name and Vector
 * type as the builders it creates.
 */
package com.daltevex.data.typemap;

import java.util.Vector;

class DefaultTypemapModel$VectorBuilderFactory
        implements TypemapModel.BuilderFactory {
    DefaultTypemapModel$VectorBuilderFactory() {
    }

    @Override
    public TypemapModel.Builder createBuilder(String s) {
        // A fresh builder is made on every call, and the name is forwarded to it.
        return new DefaultTypemapModel$VectorBuilderFactory$VectorBuilder(s);
    }

    @Override
    public String getBuilderName() {
        return "Vector";
    }

    @Override
    public Class getBuilderType() {
        return Vector.class;
    }
}
