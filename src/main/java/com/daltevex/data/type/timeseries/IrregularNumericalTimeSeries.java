/*
 * Numerical series stored as parallel arrays, with a time for each sample so spacing can vary.
 * size follows the values array, so times must be at least as long.
 */
package com.daltevex.data.type.timeseries;

public class IrregularNumericalTimeSeries implements DuplicableNumericalTimeSeries {

    private Number values[];
    private Long times[];

    private Long startTime;
    private Long endTime;
    private Number minValue;
    private Number maxValue;


    @Override
    public long getTime(int i) {
        // Unboxing a null times entry throws NullPointerException.
        return times[i];
    }

    @Override
    public Number get(int i) {
        return values[i];
    }

    @Override
    public int size() {
        return values.length;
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
    public Number getMinValue() {
        return minValue;
    }

    @Override
    public Number getMaxValue() {
        return maxValue;
    }
}
