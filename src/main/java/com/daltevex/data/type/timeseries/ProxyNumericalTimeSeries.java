/*
 * Abstract class that implements none of the NumericalTimeSeries methods, leaving them all to
 * subclasses.
 */
package com.daltevex.data.type.timeseries;

public abstract class ProxyNumericalTimeSeries implements NumericalTimeSeries {

}
