/*
 * Matches any character contained in the string given at construction, using a linear scan; an
 * empty string matches nothing.
 */
package com.daltevex.data.reader;

/**
 * Matches multiple characters.
 */
public class MultiCharMatcher extends CharMatcher {

    public MultiCharMatcher(String s) {
        chars = s.toCharArray();
    }

    @Override
    public boolean matches(char c) {
        for (char chr1 : chars) {
            if (chr1 == c) {
                return true;
            }
        }
        return false;
    }

    private final char[] chars;
}
