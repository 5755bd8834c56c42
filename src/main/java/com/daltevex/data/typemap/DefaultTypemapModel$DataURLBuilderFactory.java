/*
 * Registers the DataURL builder under the name "DataURL" and the DataURL class, creating a new
 * URLBuilder each time DefaultTypemapModel resolves that name.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.DataURL;

class DefaultTypemapModel$DataURLBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$DataURLBuilderFactory$URLBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "DataURL";
    }

    @Override
    public Class getBuilderType()
    {
        return DataURL.class;
    }

    DefaultTypemapModel$DataURLBuilderFactory()
    {
    }
}
