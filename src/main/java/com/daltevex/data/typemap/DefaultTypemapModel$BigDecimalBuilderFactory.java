/*
 * Supplies the BigDecimal entry that DefaultTypemapModel indexes by name and by class, and hands
 * out a BigDecimalBuilder whenever that name is loaded.
 */
package com.daltevex.data.typemap;

import java.math.BigDecimal;

class DefaultTypemapModel$BigDecimalBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        // Each call returns a fresh builder.
        return new DefaultTypemapModel$BigDecimalBuilderFactory$BigDecimalBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "BigDecimal";
    }

    @Override
    public Class getBuilderType()
    {
        return BigDecimal.class;
    }

    DefaultTypemapModel$BigDecimalBuilderFactory()
    {
    }
}
