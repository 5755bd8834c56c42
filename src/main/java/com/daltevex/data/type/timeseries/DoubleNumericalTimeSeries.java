/*
 * Time series of Double values kept in parallel lists of Long times and Double values. size
 * follows the times list, and the bounds are stored fields.
 */
package com.daltevex.data.type.timeseries;

import java.util.ArrayList;
import java.util.List;

public final class DoubleNumericalTimeSeries implements NumericalTimeSeries {

    private final List times;
    private final List values;

    /**
     * Starts at opposite extremes, so an empty series reports a start of Long.MAX_VALUE and an end
     * of Long.MIN_VALUE.
     */
    private Long startTime = Long.MAX_VALUE;
    private Long endTime = Long.MIN_VALUE;
    /**
     * Left null, so getMinValue and getMaxValue return null until they are set.
     */
    private Double minValue;
    private Double maxValue;

    public DoubleNumericalTimeSeries() {
        times = new ArrayList();
        values = new ArrayList();
    }

    @Override
    public long getTime(int i) {
        // Each times entry must be a Long, or the cast throws ClassCastException.
        return (Long) times.get(i);
    }

    @Override
    public Double get(int i) {
        return (Double) values.get(i);
    }

    @Override
    public int size() {
        return times.size();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public Double getMinValue() {
        return minValue;
    }

    @Override
    public Double getMaxValue() {
        return maxValue;
    }
}
