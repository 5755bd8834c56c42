/*
 * Supplies the Boolean entry, which DefaultTypemapModel's static initializer files under the name
 * "Boolean" and the class Boolean, and creates a new BooleanBuilder for each lookup.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$BooleanBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$BooleanBuilderFactory$BooleanBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Boolean";
    }

    @Override
    public Class getBuilderType()
    {
        return Boolean.class;
    }

    DefaultTypemapModel$BooleanBuilderFactory()
    {
    }
}
