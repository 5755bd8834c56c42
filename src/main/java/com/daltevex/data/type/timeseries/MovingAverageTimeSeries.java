/*
 * Subclass of SimpleNumericalTimeSeries that adds nothing, so it behaves exactly like it.
 */
package com.daltevex.data.type.timeseries;

public class MovingAverageTimeSeries extends SimpleNumericalTimeSeries {
    
}
