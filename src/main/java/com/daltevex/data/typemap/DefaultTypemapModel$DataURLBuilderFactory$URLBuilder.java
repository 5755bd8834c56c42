/*
 * Turns text into a DataURL by first building a java.net.URL from it. A malformed address is
 * reported as an InvalidValueException whose message includes the text.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.DataURL;
import lombok.SneakyThrows;

import java.net.MalformedURLException;
import java.net.URL;

class DefaultTypemapModel$DataURLBuilderFactory$URLBuilder
    implements TypemapModel.Builder
{

    @SneakyThrows
    @Override
    public DataURL parseValue(String s)
    {
        try
        {
            // The text is not trimmed, so surrounding spaces reach the URL constructor, and a
            // string with no known protocol, such as "example", fails there.
            return new DataURL(new URL(s));
        }
        catch(MalformedURLException e)
        {
            throw new InvalidValueException("Invalid url value " + s, e);
        }
    }

    @Override
    public String getBuilderName()
    {
        return "DataURL";
    }

    @Override
    public Class getBuilderType()
    {
        return DataURL.class;
    }

    DefaultTypemapModel$DataURLBuilderFactory$URLBuilder(String s)
    {
    }
}
