/*
 * Implements Histogram with a count, bin width, central value and range. The protected constructor
 * leaves them at their defaults, and toString prints them on one line.
 */
package com.daltevex.util.math.histogram;

import com.daltevex.math.stat.Histogram;

public class GenedataHistogram implements Histogram {
    private int count;
    private double binWidth;
    private double centralValue;
    private Range range;

    protected GenedataHistogram() {

    }

    public String toString() {
        return "Histogram, range=" + range + ", total=" + count + ", binWidth=" + binWidth + ", centralValue=" + centralValue;
    }
}
