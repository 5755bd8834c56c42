/*
 * Splits text into a String array on a single delimiter character. The delimiter is a comma unless
 * the pattern contains "delimiter=" followed by another character. Null text gives an empty array.
 */
package com.daltevex.data.typemap;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

class DefaultTypemapModel$StringPathBuilderFactory$StringPathBuilder implements TypemapModel.Builder<String[]> {
    /**
     * Holds one character only; the tokenizer matches it exactly.
     */
    private char delimiter = ',';

    DefaultTypemapModel$StringPathBuilderFactory$StringPathBuilder(String pattern) {
        // Default delimiter is comma ','.
        if (pattern != null && pattern.contains("delimiter=")) {
            // Takes the one character right after "delimiter=", so "delimiter=/" splits on '/'. A
            // pattern ending in "delimiter=" keeps the comma.
            int index = pattern.indexOf("delimiter=") + "delimiter=".length();
            if (index < pattern.length()) {
                delimiter = pattern.charAt(index);
            }
        }
    }

    @Override
    public String[] parseValue(String string) {
        if (string != null) {
            // StrTokenizer drops empty tokens by default, so "a,,b" gives [a, b] and "" gives an
            // empty array.
            return new StrTokenizer(string, StrMatcher.charMatcher(delimiter)).getTokenArray();
        }
        return new String[0];
    }

    @Override
    public String getBuilderName() {
        return "StringPath";
    }

    @Override
    public Class getBuilderType() {
        return String[].class;
    }
}
