package com.daltevex.interval;

/**
 * An arbitrary interval defined by a start, end and extent.
 */
public interface Interval {
    /**
     * The lower end.
     *
     * @return the start value.
     */
    double getStart();

    /**
     * The upper end of the interval.
     *
     * @return the end value.
     */
    double getEnd();

    /**
     * The extent of the interval.
     *
     * @return the extent.
     */
    double getExtent();

    /**
     * Adds the given interval listener.
     *
     * @param listener a non-null listener.
     */
    void addListener(IntervalListener listener);

    /**
     * Removes the given listener.
     *
     * @param listener a listener that was added earlier.
     */
    void removeListener(IntervalListener listener);
}
