/*
 * A Number whose numeric views and ordering come only from value; low and high are extra fields
 * for subclasses to fill.
 */
package com.daltevex.data.type;

/**
 * A number element wrapper including the high and low number.
 */
public class HighLowNumber extends Number implements Comparable {

    protected Number value;
    protected Number low;
    protected Number high;

    /**
     * Unlike floatValue and doubleValue, this assumes value is non-null and fails with a
     * NullPointerException otherwise.
     */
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

    /**
     * Compares through doubleValue with Double.compare, so a null value (NaN) sorts after every
     * number. The argument o must be a Number.
     */
    public int compareTo(Object o) {
        return Double.compare(doubleValue(), ((Number) o).doubleValue());
    }

    public String toString() {
        if (value != null) {
            return value.toString();
        } else {
            return null;
        }
    }

}
