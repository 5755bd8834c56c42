/*
 * Builds a HighLowDouble by handing the whole text to its constructor, leaving any parsing of the
 * text to that type. It reports "HighLowDouble" as both its name and its type.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.HighLowDouble;

class DefaultTypemapModel$HighLowDoubleBuilderFactory$HighLowDoubleBuilder
implements TypemapModel.Builder<HighLowDouble> {
    DefaultTypemapModel$HighLowDoubleBuilderFactory$HighLowDoubleBuilder(String string) {
    }

    @Override
    public HighLowDouble parseValue(String string) {
        return new HighLowDouble(string);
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
