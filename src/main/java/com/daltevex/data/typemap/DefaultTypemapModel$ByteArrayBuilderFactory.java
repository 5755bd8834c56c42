/*
 * Provides the byte[] entry of the typemap. loadBuilder keeps the name "byte[]" whole, because
 * names containing "[]" skip parameter splitting, and gets a fresh ByteArrayBuilder here.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$ByteArrayBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$ByteArrayBuilderFactory$ByteArrayBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "byte[]";
    }

    @Override
    public Class getBuilderType()
    {
        return byte[].class;
    }

    DefaultTypemapModel$ByteArrayBuilderFactory()
    {
    }
}
