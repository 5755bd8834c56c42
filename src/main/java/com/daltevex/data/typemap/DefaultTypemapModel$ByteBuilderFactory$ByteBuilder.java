/*
 * Converts a text cell into a Byte, mapping null, empty text and the markers "n.a." and "k.A." to
 * null. When the builder was made with a DecimalFormat pattern, it parses through that format and
 * range-checks the result. Otherwise it applies Byte.parseByte to the trimmed text.
 */
package com.daltevex.data.typemap;

import lombok.SneakyThrows;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

class DefaultTypemapModel$ByteBuilderFactory$ByteBuilder
    implements TypemapModel.Builder
{

    @SneakyThrows
    @Override
    public Byte parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        if(trimmed == null || trimmed.equals("") || trimmed.equals("n.a.") || trimmed.equals("k.A."))
            return null;
        if(format != null)
        {
            try
            {
                Number n = format.parse(trimmed);
                // The check uses the double value because byteValue would silently wrap, turning
                // 200 into -56; here 200 fails instead.
                if(n.doubleValue() > Byte.MAX_VALUE || n.doubleValue() < Byte.MIN_VALUE)
                {
                    throw new ParseException("Value out of range " + trimmed, 0);
                }
                return Byte.valueOf(n.byteValue());
            }
            catch(ParseException e)
            {
                // Both format parse errors and the range failure thrown just above end up here as
                // InvalidValueException carrying the text.
                throw new InvalidValueException("Invalid byte value " + trimmed, e);
            }
        }
        return Byte.valueOf(Byte.parseByte(trimmed));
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

    /**
     * Set only when a pattern was given; null selects the Byte.parseByte path, which throws
     * NumberFormatException on bad text.
     */
    NumberFormat format;

    DefaultTypemapModel$ByteBuilderFactory$ByteBuilder(String pattern)
    {
        if(pattern != null)
        {
            format = new DecimalFormat(pattern);
        }
    }
}
