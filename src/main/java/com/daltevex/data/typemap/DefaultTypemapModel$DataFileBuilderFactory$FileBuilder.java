/*
 * Wraps a text path in a DataFile built around a java.io.File. The text is neither trimmed nor
 * checked, and File's constructor rejects null with a NullPointerException.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.DataFile;

import java.io.File;

class DefaultTypemapModel$DataFileBuilderFactory$FileBuilder
    implements TypemapModel.Builder
{

    @Override
    public DataFile parseValue(String s)
    {
        return new DataFile(new File(s));
    }

    @Override
    public String getBuilderName()
    {
        return "DataFile";
    }

    @Override
    public Class getBuilderType()
    {
        return DataFile.class;
    }

    DefaultTypemapModel$DataFileBuilderFactory$FileBuilder(String s)
    {
    }
}
