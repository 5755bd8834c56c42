/*
 * Registers the JTS Geometry builder under the name "Geometry". createBuilder declares the
 * concrete GeometryBuilder return type, which Java allows as a covariant override of the interface
 * method.
 */
package com.daltevex.data.typemap;

import com.vividsolutions.jts.geom.Geometry;

class DefaultTypemapModel$GeometryBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public DefaultTypemapModel$GeometryBuilderFactory$GeometryBuilder createBuilder(String s)
    {
        return new DefaultTypemapModel$GeometryBuilderFactory$GeometryBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "Geometry";
    }

    @Override
    public Class getBuilderType()
    {
        return Geometry.class;
    }

    DefaultTypemapModel$GeometryBuilderFactory()
    {
    }
}
