/*
 * Reads a geometry written as Well-Known Text, such as "POINT (1 2)", with the JTS WKTReader. JTS
 * parse errors are reported as InvalidValueException with the cause kept.
 */
package com.daltevex.data.typemap;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import lombok.SneakyThrows;

class DefaultTypemapModel$GeometryBuilderFactory$GeometryBuilder
    implements TypemapModel.Builder
{

    @SneakyThrows
    @Override
    public Geometry parseValue(String s)
    {
        try
        {
            // A new WKTReader is made on each call, so calls share no reader state, and the text
            // is passed without trimming or an empty check.
            return (new WKTReader()).read(s);
        }
        catch(ParseException e)
        {
            throw new InvalidValueException("Invalid geometry format", e);
        }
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

    DefaultTypemapModel$GeometryBuilderFactory$GeometryBuilder(String s)
    {
    }
}
