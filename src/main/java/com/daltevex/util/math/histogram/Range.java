/*
 * Holds a double minimum and maximum and prints them as [min, max].
 */
package com.daltevex.util.math.histogram;

public class Range {
    private double min;
    private double max;

    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
