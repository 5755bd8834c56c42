/*
 * Creates a DoubleSeries by passing the raw text to the DoubleSeries constructor, with no
 * trimming, empty check or exception translation in this builder.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.series.DoubleSeries;

class DefaultTypemapModel$DoubleSeriesBuilderFactory$DoubleSeriesBuilder
    implements TypemapModel.Builder
{

    @Override
    public DoubleSeries parseValue(String s)
    {
        return new DoubleSeries(s);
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

    DefaultTypemapModel$DoubleSeriesBuilderFactory$DoubleSeriesBuilder(String s)
    {
    }
}
