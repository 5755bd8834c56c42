/*
 * A yes-or-no test applied to one line of text.
 */
package com.daltevex.data.reader;

/**
 * Matches lines.
 */
public interface StringMatcher {

    boolean matches(String line);
}
