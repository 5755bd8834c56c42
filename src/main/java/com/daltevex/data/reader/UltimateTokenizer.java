/*
 * Splits one logical row of delimited text into tokens, reading the row eagerly in the
 * constructor. readRow() skips empty lines, walks the characters in two states, NORMAL and
 * QUOTE_MODE, and can read more physical lines while a quoted field is open. Empty fields become
 * null, and the separator found in this row is exposed through getSeparators() so that the factory
 * can reuse it for the next rows.
 */
package com.daltevex.data.reader;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A simple class that understands quoted columns.
 */
public class UltimateTokenizer implements Tokenizer {

    private final StringBuilder buffer = new StringBuilder();

    /**
     * Fixed separator; it is null until detected when there are several candidates.
     */
    private CharMatcher separator;

    private final CharMatcher[] separators;

    private final CharMatcher quoteMatcher;

    /**
     * Always false here, so spaces around fields are kept.
     */
    private final boolean trimFields;

    /**
     * Always null here, so only empty lines are skipped.
     */
    private final StringMatcher skipMatcher;

    private final String stopLine;

    /**
     * Tokens of the row, with null for empty fields.
     */
    private final List rows;

    /**
     * True when a row was read; false at end of input or at the stop line.
     */
    private final boolean fixedColumns;

    /**
     * Reads one row from the reader.
     *
     * @param reader     reader containing CSV data
     * @param separators candidate separators; with more than one, the first one found in the row is used
     */
    public UltimateTokenizer(final LineNumberReader reader, final CharMatcher quoteMatcher, final String stopLine, final CharMatcher... separators) throws IOException {
        this.quoteMatcher = quoteMatcher;
        this.stopLine = stopLine;
        this.separators = separators;
        if (separators.length == 1)
            separator = separators[0];

        trimFields = false;
        skipMatcher = null;
        rows = new ArrayList();
        // The whole row is consumed here, so creating a tokenizer moves the reader forward.
        fixedColumns = readRow(reader, rows);
    }

    private boolean readRow(final LineNumberReader reader, final List columns) throws IOException {
        boolean fixedColumnCount;

        if (null == columns) {
            throw new NullPointerException("columns should not be null");
        }

        columns.clear();
        buffer.setLength(0);

        String nextLine;
        do {
            nextLine = reader.readLine();
            if (nextLine == null) {
                // End of input and the stop line both give an empty row with a column count of -1.
                return false;
            }
            if (nextLine.equals(stopLine)) {
                return false;
            }
        } while (nextLine.length() == 0 || (skipMatcher != null && skipMatcher.matches(nextLine)));

        // The added newline closes the last field and guarantees that a character follows any
        // closing quote, so charAt(index + 1) stays inside the line.
        nextLine += '\n';

        TokenizerState state = TokenizerState.NORMAL;
        int quoteStartLine = -1;

        char ch;
        int spaceCount = 0;
        int index = 0;
        for (; ; ) {
            ch = nextLine.charAt(index);
            if (TokenizerState.NORMAL.equals(state)) {
                // Detection happens per character: with ',' and ';', the line "a;b,c" picks ';'
                // and yields "a" and "b,c".
                if (separator == null) {
                    for (final CharMatcher matcher : separators) {
                        if (matcher.matches(ch)) {
                            separator = matcher;
                            break;
                        }
                    }
                }
                if (separator != null && separator.matches(ch)) {
                    if (!trimFields) {
                        // Spaces are counted and added only when later text or a field end
                        // follows, so "x , y" keeps "x " and " y".
                        appendSpaces(buffer, spaceCount);
                    }
                    // An empty field, such as the middle of "a,,b", is stored as null.
                    columns.add(buffer.length() > 0 ? buffer.toString() : null);
                    spaceCount = 0;
                    buffer.setLength(0);
                } else if (ch == ' ') {
                    spaceCount++;
                } else if (ch == '\n') {
                    if (!trimFields) {
                        appendSpaces(buffer, spaceCount);
                    }
                    columns.add(buffer.length() > 0 ? buffer.toString() : null);
                    fixedColumnCount = true;
                    break;
                } else if (quoteMatcher.matches(ch)) {
                    state = TokenizerState.QUOTE_MODE;
                    // Records the line of the opening quote for the end-of-input error.
                    quoteStartLine = reader.getLineNumber();
                    if (!trimFields || buffer.length() > 0) {
                        appendSpaces(buffer, spaceCount);
                    }
                    spaceCount = 0;
                } else {
                    if (!trimFields || buffer.length() > 0) {
                        appendSpaces(buffer, spaceCount);
                    }
                    spaceCount = 0;
                    buffer.append(ch);
                }
            } else {
                if (ch == '\n') {
                    buffer.append('\n');
                    // Set to -1 because the increment at the end of the loop moves it to the first
                    // character of the new line.
                    index = -1;
                    nextLine = reader.readLine();
                    if (nextLine == null) {
                        // An unclosed quote at end of input is an error that reports the start and
                        // end line numbers.
                        throw new IllegalStateException(String.format("unexpected end of file while reading quoted column beginning on line %d and ending on line %d", quoteStartLine, reader.getLineNumber()));
                    }
                    nextLine += '\n';
                } else if (quoteMatcher.matches(ch)) {
                    // A doubled quote inside quotes stands for one literal quote character.
                    if (quoteMatcher.matches(nextLine.charAt(index + 1))) {
                        buffer.append(ch);
                        index++;
                    } else {
                        state = TokenizerState.NORMAL;
                        quoteStartLine = -1;
                    }
                } else {
                    buffer.append(ch);
                }
            }

            index++;
        }

        return fixedColumnCount;
    }

    private static void appendSpaces(final StringBuilder builder, final int spaceCount) {
        for (int i = 0; i < spaceCount; i++) {
            builder.append(' ');
        }
    }

    @Override
    public Iterator iterator() {
        return rows.iterator();
    }

    @Override
    public int getColumnCount() {
        // Reports -1 instead of 0 for a missing row, which lets PerfectDataReader.hasNextRow()
        // tell the end of input from an empty row.
        return fixedColumns ? rows.size() : -1;
    }

    public CharMatcher[] getSeparators() {
        // Returns the detected separator alone, or all candidates if none appeared in this row.
        return separator != null ? new CharMatcher[]{separator} : separators;
    }
}
