/*
 * Subclass of SimpleNumericalTimeSeries that adds nothing and inherits all its behaviour.
 */
package com.daltevex.data.type.timeseries;

public class SavitzkyGolayTimeSeries extends SimpleNumericalTimeSeries {
    
}
