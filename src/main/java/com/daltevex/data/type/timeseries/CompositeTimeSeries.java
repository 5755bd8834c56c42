/*
 * Presents several time series as one by laying them end to end in list order. get and getTime use
 * the same walk, mapping a global index to the first child whose running total exceeds it. size
 * sums the child sizes, and the start and end times come from the first and last child.
 */
package com.daltevex.data.type.timeseries;

import java.util.Iterator;
import java.util.List;

public final class CompositeTimeSeries implements TimeSeries {

    List series;

    @Override
    public long getTime(int i) {
        int c = 0;
        for (Iterator iterator = series.iterator(); iterator.hasNext();) {
            TimeSeries timeSeries = (TimeSeries) iterator.next();
            // c counts the entries in earlier children: with sizes 3 and 5, index 4 fails here for
            // the first child (4 < 3 is false) and becomes local index 1 of the second.
            if (i < c + timeSeries.size()) {
                return timeSeries.getTime(i-c);
            }
            c += timeSeries.size();
        }
        // An index at or past the total size falls through and yields 0 instead of throwing.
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
        int count = 0;
        for (Iterator iterator = series.iterator(); iterator.hasNext();) {
            count += ((TimeSeries) iterator.next()).size();
        }
        return count;
    }

    @Override
    public long getStartTime() {
        // Needs a non-empty list; only the outer children are read, and no times are compared
        // across children.
        return ((TimeSeries) series.get(0)).getStartTime();
    }

    @Override
    public long getEndTime() {
        return ((TimeSeries) series.get(series.size() - 1)).getEndTime();
    }
}
