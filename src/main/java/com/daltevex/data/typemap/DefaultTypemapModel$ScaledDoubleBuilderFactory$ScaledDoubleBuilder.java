/*
 * Wraps decimal text in a ScaledDouble together with a lower and an upper bound, read once from a
 * comma-separated pattern such as "0.0,100.0". Without a pattern both bounds are null and are
 * passed on as such.
 */
package com.daltevex.data.typemap;

import com.daltevex.data.type.ScaledDouble;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

class DefaultTypemapModel$ScaledDoubleBuilderFactory$ScaledDoubleBuilder implements TypemapModel.Builder<ScaledDouble> {
    private Double lowerBound, upperBound;

    // E.g. "0.0,100.0"
    DefaultTypemapModel$ScaledDoubleBuilderFactory$ScaledDoubleBuilder(String pattern) {
        if (pattern != null) {
            // Tokens are taken by position, so "0.0,100.0" gives lower 0.0 and upper 100.0. Empty
            // tokens are dropped, so ",100" yields one token and the second index throws. Extra
            // tokens are ignored.
            final String[] strings = new StrTokenizer(pattern, StrMatcher.charMatcher(',')).getTokenArray();
            lowerBound = Double.parseDouble(strings[0]);
            upperBound = Double.parseDouble(strings[1]);
        }
        else {
            lowerBound = null;
            upperBound = null;
        }
    }

    @Override
    public ScaledDouble parseValue(String string) {
        // Only null and "" give null. Other non-numeric text such as "n.a." throws
        // NumberFormatException from parseDouble.
        if (string != null && !string.equals("")) {
            return new ScaledDouble(Double.parseDouble(string), lowerBound, upperBound);
        }
        return null;
    }

    @Override
    public String getBuilderName() {
        return "ScaledDouble";
    }

    @Override
    public Class getBuilderType() {
        return ScaledDouble.class;
    }
}
