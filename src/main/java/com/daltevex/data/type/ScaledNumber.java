/*
 * A Number whose numeric views, ordering and text come only from value. Scale and offset are
 * stored for subclasses but never applied here.
 */
package com.daltevex.data.type;

/**
 * A number element wrapper including a scale and offset.
 */
public class ScaledNumber extends Number implements Comparable {

    private static final long serialVersionUID = -6667383645641637133L;

    protected Number value;
    protected Number scale;
    protected Number offset;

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

    /**
     * A null value yields NaN here, while intValue, longValue and toString throw a
     * NullPointerException instead.
     */
    public double doubleValue() {
        if (value != null) {
            return value.doubleValue();
        } else {
            return Double.NaN;
        }
    }

    /**
     * Double.compare orders NaN after all numbers, so instances without a value sort last.
     */
    public int compareTo(Object o) {
        return Double.compare(doubleValue(), ((Number) o).doubleValue());
    }

    public String toString() {
        return value.toString();
    }

}
