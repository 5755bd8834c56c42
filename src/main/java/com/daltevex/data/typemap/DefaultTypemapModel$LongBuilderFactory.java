/*
 * Creates a Long builder from the pattern, which may be null, and reports "Long" with the Long
 * class as name and type.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$LongBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String pattern) {
        return new DefaultTypemapModel$LongBuilderFactory$LongBuilder(pattern);
    }

    @Override
    public String getBuilderName() {
        return "Long";
    }

    @Override
    public Class getBuilderType() {
        return Long.class;
    }
}
