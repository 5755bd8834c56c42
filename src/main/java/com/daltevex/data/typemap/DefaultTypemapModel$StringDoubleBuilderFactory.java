/*
 * Produces a StringDouble builder for any pattern and reports the same "StringDouble" name and
 * class as the builders it creates.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.StringDouble;

class DefaultTypemapModel$StringDoubleBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$StringDoubleBuilderFactory$StringDoubleBuilder(string);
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
