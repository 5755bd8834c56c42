/*
 * Interface that adds no methods to NumericalTimeSeries.
 */
package com.daltevex.data.type.timeseries;

public interface DuplicableNumericalTimeSeries extends NumericalTimeSeries {
}
