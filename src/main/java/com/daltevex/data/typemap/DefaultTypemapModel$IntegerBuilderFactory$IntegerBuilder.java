/*
 * Parses trimmed text into an Integer. With a pattern it uses a DecimalFormat; without one it uses
 * Integer.parseInt after cutting off any fractional part. Blank text and the markers "n.a." and
 * "k.A." give null.
 */
package com.daltevex.data.typemap;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import lombok.SneakyThrows;

class DefaultTypemapModel$IntegerBuilderFactory$IntegerBuilder implements TypemapModel.Builder<Integer> {
    /**
     * Stays null when no pattern was given, which selects the parseInt path.
     */
    NumberFormat format;

    DefaultTypemapModel$IntegerBuilderFactory$IntegerBuilder(String pattern) {
        if (pattern != null) {
            format = new DecimalFormat(pattern);
        }
    }

    @Override
    @SneakyThrows
    public Integer parseValue(String string) {
        if (string != null) {
            string = string.trim();
        } 
        if (string == null || string.equals("") || string.equals("n.a.") || string.equals("k.A.")) {
            return null;
        }
        if (format != null) {
            try {
                // intValue truncates: with pattern "#,##0", "1,234.9" parses to 1234.9 and becomes
                // 1234. Parse failures are rethrown as InvalidValueException.
                return format.parse(string).intValue();
            } catch (ParseException e) {
                throw new InvalidValueException("Invalid integer value " + string, e);
            }
        }

        // Handle decimal numbers too.
        if (string != null && string.contains(".")) {
            // Drops everything from the first dot, so "42.7" becomes "42" (truncation, not
            // rounding) and "-0.5" becomes "-0", which parses to 0.
            string = string.substring(0, string.indexOf("."));
        }

        // On this path, bad or out-of-range text such as "3000000000" surfaces as
        // NumberFormatException, not InvalidValueException.
        return Integer.parseInt(string);
    }

    @Override
    public String getBuilderName() {
        return "Integer";
    }

    @Override
    public Class getBuilderType() {
        return Integer.class;
    }
}
