/*
 * Creates a String builder for each pattern and reports "String" with the String class, the same
 * pair its builders report.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$StringBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$StringBuilderFactory$StringBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "String";
    }

    @Override
    public Class getBuilderType() {
        return String.class;
    }
}
