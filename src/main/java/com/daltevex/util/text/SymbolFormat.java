package com.daltevex.util.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Symbol format.  {@code #parse(String, java.text.ParsePosition) }  returns the number of symbols in the sequence.
 * and {@code #format}  returns a sequence of the symbols of the  given index.
 */
public class SymbolFormat extends Format {
    private String symbol;

    public Object parseObject(String string, ParsePosition parsePosition) {
        return parseLength(string, parsePosition);
    }

    /**
     * Returns the string's length and ignores the parse position, so "***" gives 3.
     */
    public Number parseLength(String string, ParsePosition parsePosition) {
        return new Integer(string.length());
    }


    /**
     * The loop compares against the double value, so 2.5 appends the symbol three times, and zero
     * or a negative number appends nothing.
     */
    public StringBuffer format(Object object, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        Number n = (Number)object;
        for (int i=0; i<n.doubleValue(); i++) {
            stringBuffer.append(symbol);
        }
        return stringBuffer;
    }

}
