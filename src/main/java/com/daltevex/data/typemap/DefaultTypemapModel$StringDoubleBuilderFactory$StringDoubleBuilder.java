/*
 * Builds a StringDouble by passing the whole text to its constructor, so any parsing, including of
 * null or empty text, is left to that type.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.StringDouble;

class DefaultTypemapModel$StringDoubleBuilderFactory$StringDoubleBuilder implements TypemapModel.Builder<StringDouble> {
    DefaultTypemapModel$StringDoubleBuilderFactory$StringDoubleBuilder(String string) {
    }

    @Override
    public StringDouble parseValue(String string) {
        return new StringDouble(string);
    }

    @Override
    public String getBuilderName() {
        return "StringDouble";
    }

    @Override
    public Class getBuilderType() {
        return StringDouble.class;
    }
}
