package com.daltevex.util.math.histogram;

/**
 * Float bounds, unlike the double Range.
 */
public class OutlierTolerantHistogram$Range {
    private float min;
    private float max;

    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
