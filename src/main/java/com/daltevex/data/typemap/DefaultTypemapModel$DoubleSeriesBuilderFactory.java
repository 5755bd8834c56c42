/*
 * Registers the DoubleSeries builder under the name "DoubleSeries" and the DoubleSeries class.
 * Because the name map ignores case, a lookup of "doubleseries" finds this factory too.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.series.DoubleSeries;

class DefaultTypemapModel$DoubleSeriesBuilderFactory
    implements TypemapModel.BuilderFactory
{

    @Override
    public TypemapModel.Builder createBuilder(String s)
    {
        return new DefaultTypemapModel$DoubleSeriesBuilderFactory$DoubleSeriesBuilder(s);
    }

    @Override
    public String getBuilderName()
    {
        return "DoubleSeries";
    }

    @Override
    public Class getBuilderType()
    {
        return DoubleSeries.class;
    }

    DefaultTypemapModel$DoubleSeriesBuilderFactory()
    {
    }
}
