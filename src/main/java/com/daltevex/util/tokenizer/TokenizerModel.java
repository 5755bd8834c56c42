package com.daltevex.util.tokenizer;

/**
 *   Model for text tokenizer.
 */
public interface TokenizerModel {

    /**
     * Returns token.
     *
     * @return token
     */
    public String nextToken();

    /**
     * Returns true if token exists.
     *
     * @return true if token exists
     */
    public boolean hasMoreTokens();
}
