/*
 * Makes one UltimateTokenizer per line, sharing the quote matcher and stop line. When several
 * separators are possible, it remembers the one the first row found, so all later rows are split
 * on that character alone.
 */
package com.daltevex.data.reader;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Creates {@link com.daltevex.data.reader.Tokenizer}s.
 */
public class TokenizerFactory {

    /**
     * Rows are split on a comma or a semicolon, whichever appears first.
     */
    public static final CharMatcher[] DEFAULT_SEPARATORS = {new SingleCharMatcher(','), new SingleCharMatcher(';')};

    private CharMatcher[] separators;

    private final CharMatcher quoteMatcher;

    /**
     * A line equal to this ends the input; null disables it.
     */
    private final String stopLine;

    /**
     * If more than one separator is given, the first one found in the file is used for the following rows.
     */
    public TokenizerFactory(final CharMatcher quoteMatcher, final String stopLine, final CharMatcher... separators) {
        this.separators = separators;
        this.stopLine = stopLine;
        this.quoteMatcher = quoteMatcher;
    }

    /**
     * Rows are split on a tab, a comma or a semicolon, whichever appears first. Each call returns a
     * new factory, as a factory keeps the separator of the first row it reads.
     */
    public static TokenizerFactory getDefault() {
        return new TokenizerFactory(CharMatcher.getQuoteMatcher(), null, CharMatcher.getTabMatcher(), new SingleCharMatcher(','), new SingleCharMatcher(';'));
    }

    public static TokenizerFactory createTabDelimited() {
        return new TokenizerFactory(CharMatcher.getQuoteMatcher(), null, CharMatcher.getTabMatcher());
    }

    public static TokenizerFactory createCommaOrSemicolon() {
        return new TokenizerFactory(CharMatcher.getQuoteMatcher(), null, DEFAULT_SEPARATORS);
    }

    public Tokenizer createTokenizer(final LineNumberReader reader) throws IOException {
        final UltimateTokenizer tokenizer = new UltimateTokenizer(reader, quoteMatcher, stopLine, separators);
        // Narrows separators to the detected one; if no candidate was found, all stay possible for
        // the next row.
        separators = tokenizer.getSeparators();
        return tokenizer;
    }

}
