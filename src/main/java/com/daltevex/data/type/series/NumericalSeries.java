/*
 * Extends Series with its smallest and largest values, returned as Number so any numeric type
 * fits.
 */
package com.daltevex.data.type.series;

public interface NumericalSeries extends Series {
    public Number getMinimum();
    public Number getMaximum();
}
