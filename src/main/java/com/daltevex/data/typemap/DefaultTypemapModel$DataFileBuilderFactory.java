/*
 * Supplies the DataFile entry, named "DataFile" and keyed by the DataFile class. Each
 * createBuilder call returns a new instance of the nested FileBuilder class, which yields DataFile
 * values.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.DataFile;

class DefaultTypemapModel$DataFileBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$DataFileBuilderFactory$FileBuilder(s);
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

    DefaultTypemapModel$DataFileBuilderFactory()
    {
    }
}
