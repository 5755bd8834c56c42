/*
 * Creates a Short builder from the pattern, which may be null, and reports "Short" with the Short
 * class as name and type.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$ShortBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$ShortBuilderFactory$ShortBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "Short";
    }

    @Override
    public Class getBuilderType() {
        return Short.class;
    }
}
