/*
 * Converts a text cell into a Double. Empty text and the not-available markers give null.
 * Otherwise a DecimalFormat built from the bracket pattern parses the trimmed text, or
 * Double.parseDouble does when no pattern was given.
 */
package com.daltevex.data.typemap;

import lombok.SneakyThrows;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

class DefaultTypemapModel$DoubleBuilderFactory$DoubleBuilder
    implements TypemapModel.Builder
{

    @SneakyThrows
    @Override
    public Double parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        // empty and "not available" markers map to a missing value
        if(trimmed == null || trimmed.equals("") || trimmed.equals("n.a.") || trimmed.equals("k.A."))
            return null;
        if(format != null)
        {
            try
            {
                // DecimalFormat.parse reads the longest valid prefix, so "1.5abc" gives 1.5 rather
                // than an error; only text with no parsable start raises ParseException.
                return Double.valueOf(format.parse(trimmed).doubleValue());
            }
            catch(ParseException e)
            {
                throw new InvalidValueException("Invalid double value " + trimmed, e);
            }
        }
        // Without a pattern, invalid text such as "1,5" throws NumberFormatException instead of
        // InvalidValueException.
        return Double.valueOf(Double.parseDouble(trimmed));
    }

    @Override
    public String getBuilderName()
    {
        return "Double";
    }

    @Override
    public Class getBuilderType()
    {
        return Double.class;
    }

    /**
     * Null unless a pattern was supplied; whether it is set decides which parsing path runs.
     */
    NumberFormat format;

    DefaultTypemapModel$DoubleBuilderFactory$DoubleBuilder(String pattern)
    {
        if(pattern != null)
        {
            format = new DecimalFormat(pattern);
        }
    }
}
