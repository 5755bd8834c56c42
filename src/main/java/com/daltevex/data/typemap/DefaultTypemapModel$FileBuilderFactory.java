/*
 * Provides the "File" entry, keyed by java.io.File, and hands DefaultTypemapModel a new
 * FileBuilder whenever that name is loaded.
 */
package com.daltevex.data.typemap;

import java.io.File;

class DefaultTypemapModel$FileBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$FileBuilderFactory$FileBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "File";
    }

    @Override
    public Class getBuilderType()
    {
        return File.class;
    }

    DefaultTypemapModel$FileBuilderFactory()
    {
    }
}
