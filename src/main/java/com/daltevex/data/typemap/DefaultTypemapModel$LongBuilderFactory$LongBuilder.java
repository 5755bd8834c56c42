/*
 * Parses trimmed text into a Long. It uses a DecimalFormat built from the pattern when one was
 * given and Long.parseLong otherwise. Blank text and the markers "n.a." and "k.A." give null.
 */
package com.daltevex.data.typemap;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import lombok.SneakyThrows;

class DefaultTypemapModel$LongBuilderFactory$LongBuilder implements TypemapModel.Builder<Long> {
    NumberFormat format;

    DefaultTypemapModel$LongBuilderFactory$LongBuilder(String pattern) {
        if (pattern != null) {
            format = new DecimalFormat(pattern);
        }
    }

    @Override
    @SneakyThrows
    public Long parseValue(String string) {
        if (string != null) {
            string = string.trim();
        }
        if (string == null || string.equals("") || string.equals("n.a.") || string.equals("k.A.")) {
            return null;
        }
        if (format != null) {
            try {
                // longValue truncates any fraction the format accepted, so "12.9" gives 12. Parse
                // errors become InvalidValueException.
                return format.parse(string).longValue();
            } catch (ParseException e) {
                throw new InvalidValueException("Invalid long value " + string, e);
            }
        }
        // There is no dot stripping here, unlike the Integer builder, so "12.9" throws
        // NumberFormatException.
        return Long.parseLong(string);
    }

    @Override
    public String getBuilderName() {
        return "Long";
    }

    @Override
    public Class getBuilderType() {
        return Long.class;
    }
}
