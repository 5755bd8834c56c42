/*
 * Parses a text cell into a byte array through TypeHelper.parseByteArray. Its checked
 * DataFormatException is rewrapped as an InvalidValueException that keeps the cause.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.TypeHelper;
import lombok.SneakyThrows;

import java.util.zip.DataFormatException;

class DefaultTypemapModel$ByteArrayBuilderFactory$ByteArrayBuilder
    implements TypemapModel.Builder
{

    /**
     * SneakyThrows lets a checked exception leave parseValue even though the overriding signature
     * declares none.
     */
    @SneakyThrows
    @Override
    public byte[] parseValue(String s)
    {
        try
        {
            return TypeHelper.parseByteArray(s);
        }
        catch(DataFormatException e)
        {
            throw new InvalidValueException("Invalid byte array format", e);
        }
    }

    @Override
    public String getBuilderName()
    {
        return "byte[]";
    }

    @Override
    public Class getBuilderType()
    {
        return byte[].class;
    }

    DefaultTypemapModel$ByteArrayBuilderFactory$ByteArrayBuilder(String s)
    {
    }
}
