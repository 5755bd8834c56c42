/*
 * Supplies the Double entry, the first in DefaultTypemapModel's factories array. It passes the
 * bracket parameter of a name such as "Double[#0.00]" as the DecimalFormat pattern of a new
 * DoubleBuilder.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$DoubleBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$DoubleBuilderFactory$DoubleBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Double";
    }

    @Override
    public Class getBuilderType()
    {
        return Double.class;
    }

    DefaultTypemapModel$DoubleBuilderFactory()
    {
    }
}
