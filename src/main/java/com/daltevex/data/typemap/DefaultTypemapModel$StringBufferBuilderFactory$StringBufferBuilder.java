/*
 * Copies the text into a new StringBuffer, so each parsed value is a separate mutable buffer. A
 * null value throws NullPointerException from the StringBuffer constructor.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$StringBufferBuilderFactory$StringBufferBuilder implements TypemapModel.Builder<StringBuffer> {
    DefaultTypemapModel$StringBufferBuilderFactory$StringBufferBuilder(String string) {
    }

    @Override
    public StringBuffer parseValue(String string) {
        return new StringBuffer(string);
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
