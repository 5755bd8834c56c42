/*
 * Provides the "Date" entry of the typemap. A name like "Date[dd.MM.yyyy]" reaches createBuilder
 * with "dd.MM.yyyy" as the pattern for the new DateBuilder.
 */
package com.daltevex.data.typemap;

import java.util.Date;

class DefaultTypemapModel$DateBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$DateBuilderFactory$DateBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Date";
    }

    @Override
    public Class getBuilderType()
    {
        return Date.class;
    }

    DefaultTypemapModel$DateBuilderFactory()
    {
    }
}
