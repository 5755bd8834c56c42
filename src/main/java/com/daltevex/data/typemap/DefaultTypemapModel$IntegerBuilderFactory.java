/*
 * Creates an Integer builder whose pattern, when not null, becomes its DecimalFormat, and reports
 * "Integer" and the Integer class.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$IntegerBuilderFactory implements TypemapModel.BuilderFactory {
    @Override
    public TypemapModel.Builder createBuilder(String string) {
        return new DefaultTypemapModel$IntegerBuilderFactory$IntegerBuilder(string);
    }

    @Override
    public String getBuilderName() {
        return "Integer";
    }

    @Override
    public Class getBuilderType() {
        return Integer.class;
    }
}
