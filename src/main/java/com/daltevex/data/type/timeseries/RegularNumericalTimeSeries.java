/*
 * Numerical series on an even time grid that stores only values, a start time and a step; times
 * are computed from these.
 */
package com.daltevex.data.type.timeseries;

public class RegularNumericalTimeSeries implements DuplicableNumericalTimeSeries {

    private Number values[];

    private Long startTime;
    private Long step;

    private Number minValue;
    private Number maxValue;


    @Override
    public long getTime(int i) {
        // Time is start + i * step: with start 1000 and step 60, index 2 gives 1120.
        return startTime + i * step;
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
        // Ends one step after the last sample: three values from 1000 with step 60 end at 1180,
        // while the last sample is at 1120.
        return startTime + values.length * step;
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
