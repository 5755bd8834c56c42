/*
 * Converts a text cell into a Float. Empty text and the not-available markers give null. Otherwise
 * the trimmed text is parsed by a DecimalFormat built from the bracket pattern, or by
 * Float.parseFloat when no pattern was given.
 */
package com.daltevex.data.typemap;

import lombok.SneakyThrows;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

class DefaultTypemapModel$FloatBuilderFactory$FloatBuilder
    implements TypemapModel.Builder
{

    @SneakyThrows
    @Override
    public Float parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        // empty and "not available" markers map to a missing value
        if(trimmed == null || trimmed.equals("") || trimmed.equals("n.a.") || trimmed.equals("k.A."))
            return null;
        if(format != null)
        {
            try
            {
                // floatValue narrows the parsed number, so a value above Float.MAX_VALUE becomes
                // Infinity rather than an error.
                return Float.valueOf(format.parse(trimmed).floatValue());
            }
            catch(ParseException e)
            {
                throw new InvalidValueException("Invalid float value " + trimmed, e);
            }
        }
        // Without a pattern, Float.parseFloat throws NumberFormatException on bad text rather than
        // InvalidValueException.
        return Float.valueOf(Float.parseFloat(trimmed));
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

    /**
     * Null unless a pattern was supplied; it selects the DecimalFormat path over Float.parseFloat.
     */
    NumberFormat format;

    DefaultTypemapModel$FloatBuilderFactory$FloatBuilder(String pattern)
    {
        if(pattern != null)
        {
            format = new DecimalFormat(pattern);
        }
    }
}
