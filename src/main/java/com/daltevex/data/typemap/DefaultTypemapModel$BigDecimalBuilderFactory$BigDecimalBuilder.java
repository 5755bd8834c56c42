/*
 * Turns a text cell into a BigDecimal for the typemap. Null, empty or blank input gives null, and
 * any other input has its trimmed text passed to the BigDecimal constructor.
 */
package com.daltevex.data.typemap;

import java.math.BigDecimal;

class DefaultTypemapModel$BigDecimalBuilderFactory$BigDecimalBuilder
    implements TypemapModel.Builder
{

    @Override
    public BigDecimal parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        // Text such as "   " trims to empty and yields null, while malformed text such as "1,5"
        // makes BigDecimal throw NumberFormatException.
        if(trimmed != null && !trimmed.isEmpty())
            return new BigDecimal(trimmed);
        else
            return null;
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

    DefaultTypemapModel$BigDecimalBuilderFactory$BigDecimalBuilder(String s)
    {
    }
}
