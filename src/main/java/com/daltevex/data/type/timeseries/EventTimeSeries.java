/*
 * Time series of Event objects held in one list, where each entry supplies its own time.
 */
package com.daltevex.data.type.timeseries;

import java.util.List;

public final class EventTimeSeries implements TimeSeries {

    private List events;

    private Long startTime;
    private Long endTime;

    @Override
    public long getTime(int i) {
        // Unboxes the event's Long, so a null event time throws NullPointerException.
        return ((Event) events.get(i)).getTime();
    }

    @Override
    public Event get(int i) {
        return (Event) events.get(i);
    }

    @Override
    public int size() {
        return events.size();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public interface Listener {

    }
}
