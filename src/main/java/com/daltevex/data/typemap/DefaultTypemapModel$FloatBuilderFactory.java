/*
 * Supplies the Float entry and passes the bracket parameter of a name such as "Float[#0.0]" to a
 * new FloatBuilder as its DecimalFormat pattern.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$FloatBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$FloatBuilderFactory$FloatBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Float";
    }

    @Override
    public Class getBuilderType()
    {
        return Float.class;
    }

    DefaultTypemapModel$FloatBuilderFactory()
    {
    }
}
