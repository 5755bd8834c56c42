/*
 * Parses a text cell into a java.util.Date with a SimpleDateFormat chosen once at construction. It
 * uses the bracket pattern when one is given and the locale's default pattern otherwise.
 */
package com.daltevex.data.typemap;

import lombok.SneakyThrows;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DefaultTypemapModel$DateBuilderFactory$DateBuilder
    implements TypemapModel.Builder
{

    @SneakyThrows
    @Override
    public Object parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        try
        {
            // Empty text is not mapped to null here; SimpleDateFormat rejects it with a
            // ParseException, which is reported as InvalidValueException.
            return format.parse(trimmed);
        }
        catch(ParseException e)
        {
            throw new InvalidValueException("Invalid date value " + trimmed, e);
        }
    }

    @Override
    public String getBuilderName()
    {
        return "Date";
    }

    @Override
    public Class getBuilderType()
    {
        return Date.class;
    }

    /**
     * Each builder holds its own format, and because SimpleDateFormat keeps mutable parse state,
     * one builder should not be shared across threads.
     */
    DateFormat format;

    DefaultTypemapModel$DateBuilderFactory$DateBuilder(String pattern)
    {
        if(pattern != null)
            format = new SimpleDateFormat(pattern);
        else
            format = new SimpleDateFormat();
    }
}
