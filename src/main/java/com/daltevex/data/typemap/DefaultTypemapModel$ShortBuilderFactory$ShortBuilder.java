/*
 * Parses trimmed text into a Short. It goes through a DecimalFormat when a pattern was given and
 * through Short.parseShort otherwise. Blank text and the markers "n.a." and "k.A." give null.
 */
package com.daltevex.data.typemap;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import lombok.SneakyThrows;

class DefaultTypemapModel$ShortBuilderFactory$ShortBuilder implements TypemapModel.Builder<Short> {
    NumberFormat format;

    DefaultTypemapModel$ShortBuilderFactory$ShortBuilder(String pattern) {
        if (pattern != null) {
            format = new DecimalFormat(pattern);
        }
    }

    @Override
    @SneakyThrows
    public Short parseValue(String string) {
        if (string != null) {
            string = string.trim();
        }
        if (string == null || string.equals("") || string.equals("n.a.") || string.equals("k.A.")) {
            return null;
        }
        if (format != null) {
            try {
                // shortValue narrows without a range check, so with a pattern "40000" parses and
                // wraps to -25536. Fractions are truncated.
                return format.parse(string).shortValue();
            } catch (ParseException e) {
                throw new InvalidValueException("Invalid short value " + string, e);
            }
        } else {
            // On this path, out-of-range text like "40000", or a decimal like "1.5", throws
            // NumberFormatException instead.
            return Short.parseShort(string);
        }
    }

    @Override
    public String getBuilderName() {
        return "Short";
    }

    @Override
    public Class getBuilderType() {
        return Short.class;
    }
}
