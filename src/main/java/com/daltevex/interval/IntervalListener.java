package com.daltevex.interval;

/**
 * The listener for interval events.
 */
public interface IntervalListener {

    void intervalChanged(IntervalEvent event);
}
