/*
 * Wraps a histogram object of another type behind the Histogram interface and passes toString
 * through to it.
 */
package com.daltevex.util.math.histogram;

import com.daltevex.math.stat.Histogram;

public class GenedataHistogramAdapter implements Histogram {
    private genedata.screener.share.maths.Histogram histogram;

    public GenedataHistogramAdapter() {

    }

    public String toString() {
        return histogram.toString();
    }
}
