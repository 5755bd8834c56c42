/*
 * Holds a count, bin width, central value and a range of its own nested float type, and prints
 * them as one summary line.
 */
package com.daltevex.util.math.histogram;

public class OutlierTolerantHistogram {
    private int count;
    private double binWidth;
    private double centralValue;
    private Range range;

    protected OutlierTolerantHistogram() {

    }

    public String toString() {
        return "Histogram, range=" + range + ", total=" + count + ", binWidth=" + binWidth + ", centralValue=" + centralValue;
    }

    /**
     * This nested type takes precedence over the package-level Range here; that class stores
     * doubles instead.
     */
    public static class Range {
        private float min;
        private float max;

        public String toString() {
            return "[" + min + ", " + max + "]";
        }
    }
}
