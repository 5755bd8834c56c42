/*
 * Numerical time series viewed as a window of DataModel rows, where index i reads row offset + i,
 * taking the time from one column and the value from another. Size, start, end and the value
 * bounds are stored fields, not computed from the model.
 */
package com.daltevex.data.type.timeseries;

import com.daltevex.data.DataModel;

public final class DataModelNumericalTimeSeries implements NumericalTimeSeries {

    private DataModel model;

    private int timeColumn;
    private int valueColumn;
    private Long startTime;
    private Long endTime;
    private Number minValue;
    private Number maxValue;
    private int offset;
    private int length;

    @Override
    public long getTime(int i) {
        // The time cell must be a Number; longValue drops any fractional part.
        return ((Number) model.getValueAt(offset + i, timeColumn)).longValue();
    }

    @Override
    public Object get(int i) {
        return model.getValueAt(offset + i, valueColumn);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public long getStartTime() {
        // Unboxing throws NullPointerException if startTime was never set.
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
