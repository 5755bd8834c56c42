/*
 * Hands out a StringBuffer builder for each pattern and reports the matching "StringBuffer" name
 * and class.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$StringBufferBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$StringBufferBuilderFactory$StringBufferBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "StringBuffer";
    }

    @Override
    public Class getBuilderType() {
        return StringBuffer.class;
    }
}
