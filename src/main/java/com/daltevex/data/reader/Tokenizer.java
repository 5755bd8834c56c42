/*
 * Gives a row's tokens; the column count is -1 when no row was read.
 */
package com.daltevex.data.reader;

/**
 * A Tokenizer object iterates over the tokens of one row in the CSV file.
 */
public interface Tokenizer extends Iterable {

    /**
     * Returns the number of tokens, or -1 when there was no row.
     */
    public int getColumnCount();

}
