package com.daltevex.util.text;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.List;

/**
 * Vector format  {@code #parse(String, java.text.ParsePosition) }  returns the index of the text in the vector.
 * and {@code #format}  returns the string at the given index.
 */
public class VectorFormat extends Format {
    private List items;

    public Object parseObject(String string, ParsePosition parsePosition) {
        return indexOfItem(string, parsePosition);
    }

    /**
     * Returns the first equal item, or -1 if none matches; every item must be a String.
     */
    public Number indexOfItem(String string, ParsePosition parsePosition) {
        for (int i=0; i<items.size(); i++) {
            if (((String)items.get(i)).equals(string)) {
                return new Integer(i);
            }
        }
        return new Integer(-1);
    }

    /**
     * The index must lie from 0 to items size minus 1.
     */
    public StringBuffer format(Object object, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        Number n = (Number)object;
        stringBuffer.append(((String)items.get(n.intValue())).toString());
        return stringBuffer;
    }

}
