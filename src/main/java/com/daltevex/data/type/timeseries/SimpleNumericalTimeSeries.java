/*
 * Numerical time series over parallel lists, with Long times and Number values. Start, end and the
 * value bounds are separate fields, not derived from the lists, and size follows the times list.
 */
package com.daltevex.data.type.timeseries;

import java.util.List;

public class SimpleNumericalTimeSeries implements NumericalTimeSeries {

    private List times;
    private List values;

    private Long startTime;
    private Long endTime;
    private Number minValue;
    private Number maxValue;


    @Override
    public long getTime(int i) {
        // Each times entry must be a Long, or the cast throws ClassCastException.
        return (Long) times.get(i);
    }

    @Override
    public Number get(int i) {
        return (Number) values.get(i);
    }

    @Override
    public int size() {
        return times.size();
    }

    @Override
    public long getStartTime() {
        // Unboxing throws NullPointerException if startTime is null.
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public Number getMinValue() {
        return minValue;
    }

    @Override
    public Number getMaxValue() {
        return maxValue;
    }
}
