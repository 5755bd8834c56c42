package com.daltevex.data.type.timeseries;

import com.daltevex.data.type.series.Series;

public interface TimeSeries extends Series {
    /**
     * Returns the time value at the given index.
     *
     * @param i the index
     *
     * @return the time
     */
    public long getTime(int i);

    /**
     * Returns the beginning of the time series.
     *
     * @return the start time
     */
    public long getStartTime();

    /**
     * Returns the end of the time series.
     *
     * @return the end time
     */
    public long getEndTime();
}
