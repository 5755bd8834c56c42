package com.daltevex.util.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Sequence format.  {@code #parse(String, java.text.ParsePosition) }  returns the index of the character in the sequence.
 * and {@code #format}  returns the character in the sequence at the given index.
 */
public class SequenceFormat extends Format {
    private String sequence;

    public Object parseObject(String string, ParsePosition parsePosition) {
        return parseIndex(string, parsePosition);
    }

    /**
     * Matches the whole string and ignores the parse position; with sequence "abc", "b" gives 1
     * and "z" gives -1.
     */
    public Number parseIndex(String string, ParsePosition parsePosition) {
        return new Integer(sequence.indexOf(string));
    }


    /**
     * Appends exactly one character, so the index must lie from 0 to sequence length minus 1.
     */
    public StringBuffer format(Object object, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        Number n = (Number)object;
        stringBuffer.append(sequence.substring(n.intValue(), n.intValue()+1));
        return stringBuffer;
    }

}
