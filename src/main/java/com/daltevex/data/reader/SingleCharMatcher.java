/*
 * Matches exactly one character, such as a separator or quote.
 */
package com.daltevex.data.reader;

/**
 * Matches a predefined character.
 */
public class SingleCharMatcher extends CharMatcher {

    private final char expected;

    public SingleCharMatcher(final char expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(final char value) {
        return expected == value;
    }

}
