/*
 * Creates a StringPath builder, passing the pattern that may carry a "delimiter=" setting, and
 * reports "StringPath" with String[] as type.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$StringPathBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String pattern) {
        return new DefaultTypemapModel$StringPathBuilderFactory$StringPathBuilder(pattern);
    }

    @Override
    public String getBuilderName() {
        return "StringPath";
    }

    @Override
    public Class getBuilderType() {
        return String[].class;
    }
}
