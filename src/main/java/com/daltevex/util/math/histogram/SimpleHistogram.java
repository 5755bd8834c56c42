/*
 * Implements Histogram with a bin count, value bounds, maximum count and underflow and overflow
 * bins, and renders them as a block of text.
 */
package com.daltevex.util.math.histogram;

import com.daltevex.math.stat.Histogram;

public class SimpleHistogram implements Histogram {
    private int binCount;
    private double minValue;
    private double maxValue;
    private int maxCount;
    private int underflowBin;
    private int overflowBin;

    /**
     * Starts with a dashed line and the runtime class name, so a subclass prints its own name,
     * then puts each field on its own indented line.
     */
    public String toString() {
        String d = "------\n";
        String fullName = this.getClass().getName();
        String histogramString = d + fullName + "\n";
        histogramString = histogramString + "   Number of bins: " + binCount + "\n";
        histogramString = histogramString + "   Min value:      " + minValue + "\n";
        histogramString = histogramString + "   Max value:      " + maxValue + "\n";
        histogramString = histogramString + "   Max count:      " + maxCount + "\n";
        histogramString = histogramString + "   Underflow bin:  " + underflowBin + "\n";
        histogramString = histogramString + "   Overflow bin:   " + overflowBin + "\n";
        return histogramString;
    }
}
