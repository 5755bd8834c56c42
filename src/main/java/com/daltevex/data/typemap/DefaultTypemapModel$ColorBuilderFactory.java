/*
 * Provides the typemap entry named "Color" for the class java.awt.Color and creates a ColorBuilder
 * per lookup, handing on the bracket parameter unchanged.
 */
package com.daltevex.data.typemap;

import java.awt.Color;

class DefaultTypemapModel$ColorBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$ColorBuilderFactory$ColorBuilder(s);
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

    DefaultTypemapModel$ColorBuilderFactory()
    {
    }
}
