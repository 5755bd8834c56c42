/*
 * Produces a HighLowDouble builder for any pattern and reports the same "HighLowDouble" name and
 * class, matching the builders it hands out.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.HighLowDouble;

class DefaultTypemapModel$HighLowDoubleBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$HighLowDoubleBuilderFactory$HighLowDoubleBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "HighLowDouble";
    }

    @Override
    public Class getBuilderType() {
        return HighLowDouble.class;
    }
}
