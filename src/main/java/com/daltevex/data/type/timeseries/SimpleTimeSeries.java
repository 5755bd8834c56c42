/*
 * Time series over parallel lists of Long times and values of any type. size follows the times
 * list, and start and end are stored fields.
 */
package com.daltevex.data.type.timeseries;

import java.util.List;

public final class SimpleTimeSeries implements TimeSeries {

    private List times;
    private List values;

    private Long startTime;
    private Long endTime;

    public SimpleTimeSeries() {
        super();
    }

    @Override
    public long getTime(int i) {
        return (Long) times.get(i);
    }

    @Override
    public Object get(int i) {
        return values.get(i);
    }

    @Override
    public int size() {
        return times.size();
    }

    @Override
    public long getStartTime() {
        // A null startTime throws NullPointerException on unboxing.
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }
}
