/*
 * Parses a text cell as a Boolean by trimming it and applying Boolean.parseBoolean, so only a
 * case-insensitive "true" gives TRUE.
 */
package com.daltevex.data.typemap;

class DefaultTypemapModel$BooleanBuilderFactory$BooleanBuilder
    implements TypemapModel.Builder
{

    @Override
    public Boolean parseValue(String s)
    {
        String trimmed = s != null ? s.trim() : null;
        // Null, empty or any other text, such as "yes" or "1", yields FALSE rather than null or an
        // error.
        return Boolean.valueOf(Boolean.parseBoolean(trimmed));
    }

    @Override
    public String getBuilderName()
    {
        return "Boolean";
    }

    @Override
    public Class getBuilderType()
    {
        return Boolean.class;
    }

    DefaultTypemapModel$BooleanBuilderFactory$BooleanBuilder(String s)
    {
    }
}
