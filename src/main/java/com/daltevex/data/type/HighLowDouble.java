/*
 * Fills value, high and low, in that order, from the successive tokens of the given string.
 */
package com.daltevex.data.type;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

/**
 * Value, high and low parsed from a string of up to three tokens.
 */
public class HighLowDouble extends HighLowNumber {

    /**
     * Each token is either "n.a.", which gives null, or a number for Double.parseDouble, which
     * throws NumberFormatException otherwise since nothing here catches it. For example, tokens
     * "12.5" and "n.a." give value 12.5, high null, and low null because there is no third token.
     */
    public HighLowDouble(String s) {
        String token;
        StrTokenizer strTokenizer = new StrTokenizer(s, StrMatcher.spaceMatcher());

        if (strTokenizer.hasNext()) {
            token = strTokenizer.nextToken();
            if (!token.equals("n.a.")) {
                this.value = Double.parseDouble(token);
            } else {
                this.value = null;
            }
        } else {
            this.value = null;
        }

        // The second token is the high and is read before the low; a missing token leaves it null.
        if (strTokenizer.hasNext()) {
            token = strTokenizer.nextToken();
            if (!token.equals("n.a.")) {
                this.high = Double.parseDouble(token);
            } else {
                this.high = null;
            }
        } else {
            this.high = null;
        }

        if (strTokenizer.hasNext()) {
            token = strTokenizer.nextToken();
            if (!token.equals("n.a.")) {
                this.low = Double.parseDouble(token);
            } else {
                this.low = null;
            }
        } else {
            this.low = null;
        }
    }

}
