package com.daltevex.util.tokenizer;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A tokenizer that parses a String into tokens separated by a single delimiter character
 * and returns them one by one.
 *
 */
public class CharTokenizerModel implements TokenizerModel, Enumeration {

    /**
     * Holds the start position found by hasMoreTokens, so nextToken can reuse it; -1 means none is
     * saved.
     */
    private int lookahead;

    private int length;

    private String input;

    private char delimiter;

    private boolean emptyTokens;

    /**
     * Equals the delimiter, so the less-than test in findDelimiter is only a cheap first check.
     */
    private char delimiterChar;

    private int position = 0;

    private void initDelimiterChar() {
        this.delimiterChar = delimiter;
    }

    private boolean peeked = false;

    public CharTokenizerModel(String input, char delimiter, boolean emptyTokens) {
        this.lookahead = -1;
        this.input = input;
        this.length = input.length();
        this.delimiter = delimiter;
        this.emptyTokens = emptyTokens;
        initDelimiterChar();
    }

    public CharTokenizerModel(String input, char delimiter) {
        this(input, delimiter, false);
    }

    /**
     * Steps over at most one delimiter, so each delimiter after the first in a run starts a new
     * token.
     */
    private int skipDelimiter(int from) {
        int position = from;
        if (position < length && input.charAt(position) == delimiter) {
            position++;
        }
        return position;
    }

    private int findDelimiter(int from) {
        int position = from, max = length;

        while (position < max) {
            char c = input.charAt(position);
            // Stops at the first delimiter and leaves position on it; that delimiter is skipped by
            // the next call.
            if (c <= delimiterChar && delimiter == c) {
                break;
            }
            position++;
        }

        // When emptyTokens is set and a delimiter sits right at the start, that delimiter is taken
        // into the token.
        if (emptyTokens && from == position) {
            char c = input.charAt(position);
            if (c <= delimiterChar && delimiter ==c) {
                position++;
            }
        }

        return position;
    }

    /**
     * Returns true if more tokens remain.
     *
     * @return true if more tokens exist
     */
    public boolean hasMoreTokens() {
        // Saves the position for nextToken; each call recomputes it from the current position.
        lookahead = skipDelimiter(position);
        return (lookahead < length); // make sure at least one non-delimiter to peek ahead.
    }

    /**
     * Returns next token. Throws NoSuchElementException when no more tokens exist.
     *
     * @return result
     * @throws java.util.NoSuchElementException
     */
    public String nextToken() {
        // Uses the position saved by hasMoreTokens if there is one; otherwise it skips the
        // delimiter itself.
        position = (lookahead >= 0 && !peeked) ? lookahead : skipDelimiter(position);
        peeked = false;
        lookahead = -1;  // Discard any saved lookahead position

        if (position >= length) {
            throw new NoSuchElementException();
        }

        int start = position;
        position = findDelimiter(position);

        // With "a,,b" and emptyTokens false, this returns "a", "", then "b".
        return input.substring(start, position);
    }

    /**
     * Tests if there are more tokens available.
     */
    public boolean hasMoreElements() {
        return hasMoreTokens();
    }

    /**
     * Returns the next token.
     */
    public Object nextElement() {
        return nextToken();
    }
}
