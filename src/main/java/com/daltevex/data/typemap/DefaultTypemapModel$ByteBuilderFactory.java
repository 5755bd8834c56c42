/*
 * Supplies the Byte entry of the typemap and passes the bracket parameter from a name such as
 * "Byte[#0]" to the new ByteBuilder as its DecimalFormat pattern.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$ByteBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$ByteBuilderFactory$ByteBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Byte";
    }

    @Override
    public Class getBuilderType()
    {
        return Byte.class;
    }

    DefaultTypemapModel$ByteBuilderFactory()
    {
    }
}
