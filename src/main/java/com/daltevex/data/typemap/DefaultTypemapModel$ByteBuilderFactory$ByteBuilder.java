package com.daltevex.data.typemap;

import lombok.SneakyThrows;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

class DefaultTypemapModel$ByteBuilderFactory$ByteBuilder
    implements TypemapModel$Builder
{

    @SneakyThrows
    @Override
    public Byte parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        if(format != null)
        {
            try
            {
                return Byte.valueOf(format.parse(trimmed).byteValue());
            }
            catch(ParseException e)
            {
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

    NumberFormat format;

    DefaultTypemapModel$ByteBuilderFactory$ByteBuilder(String pattern)
    {
        if(pattern != null)
        {
            format = new DecimalFormat(pattern);
        }
    }
}
