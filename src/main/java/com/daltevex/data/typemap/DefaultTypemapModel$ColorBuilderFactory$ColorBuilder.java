/*
 * Builds a Color value by wrapping the raw string in a StringColor, with no trimming or null check
 * here.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.StringColor;

import java.awt.Color;

class DefaultTypemapModel$ColorBuilderFactory$ColorBuilder
    implements TypemapModel.Builder
{

    @Override
    public Color parseValue(String s)
    {
        // Returned as a Color, so StringColor must extend java.awt.Color.
        return new StringColor(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Color";
    }

    @Override
    public Class getBuilderType()
    {
        return Color.class;
    }

    DefaultTypemapModel$ColorBuilderFactory$ColorBuilder(String s)
    {
    }
}
