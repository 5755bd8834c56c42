/*
 * A Number holding its value and the text it was read from; the numeric views and the ordering
 * come from value, the string form is the text.
 */
package com.daltevex.data.type;

/**
 * A number element wrapper including its original text.
 */
public abstract class StringNumber extends Number implements Comparable {

    protected Number value;
    protected String text;

    public StringNumber() {
    }

    public StringNumber(Number value, String text) {
        this.value = value;
        this.text = text;
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        if (value != null) {
            return value.floatValue();
        } else {
            return Float.NaN;
        }
    }

    public double doubleValue() {
        if (value != null) {
            return value.doubleValue();
        } else {
            return Double.NaN;
        }
    }

    public int compareTo(Object o) {
        return Double.compare(doubleValue(), ((Number) o).doubleValue());
    }

    public String toString() {
        return text;
    }

}
