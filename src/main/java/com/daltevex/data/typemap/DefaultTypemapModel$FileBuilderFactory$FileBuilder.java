/*
 * Turns text into a java.io.File by passing it unchanged to the File constructor, so there is no
 * trimming and null input throws NullPointerException.
 */
package com.daltevex.data.typemap;

import java.io.File;

class DefaultTypemapModel$FileBuilderFactory$FileBuilder
    implements TypemapModel.Builder
{

    @Override
    public File parseValue(String s)
    {
        return new File(s);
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

    DefaultTypemapModel$FileBuilderFactory$FileBuilder(String s)
    {
    }
}
