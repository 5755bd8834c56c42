package com.daltevex.data.type.timeseries;

import java.util.Iterator;
import java.util.List;

public final class CompositeTimeSeries implements TimeSeries {

    List series;

    private Long startTime;
    private Long endTime;
    private int count;

    @Override
    public long getTime(int i) {
        int c = 0;
        for (Iterator iterator = series.iterator(); iterator.hasNext();) {
            TimeSeries timeSeries = (TimeSeries) iterator.next();
            if (i < c + timeSeries.size()) {
                return timeSeries.getTime(i-c);
            }
            c += timeSeries.size();
        }
        return 0;
    }

    @Override
    public Object get(int i) {
        int c = 0;
        for (Iterator iterator = series.iterator(); iterator.hasNext();) {
            TimeSeries timeSeries = (TimeSeries) iterator.next();
            if (i < c + timeSeries.size()) {
                return timeSeries.get(i-c);
            }
            c += timeSeries.size();
        }
        return 0;
    }

    @Override
    public int size() {
        count = 0;
        for (Iterator iterator = series.iterator(); iterator.hasNext();) {
            count += ((TimeSeries) iterator.next()).size();
        }
        return count;
    }

    @Override
    public long getStartTime() {
        startTime = ((TimeSeries) series.get(0)).getStartTime();
        return startTime;
    }

    @Override
    public long getEndTime() {
        endTime = ((TimeSeries) series.get(series.size() - 1)).getEndTime();
        return endTime;
    }
}
