package com.daltevex.interval;

/**
 * A mutable interval.
 */
public interface MutableInterval extends Interval {

    /**
     * Changes the start of the interval.
     *
     * @param start the new start
     */
    void setStart(double start);

    /**
     * Sets the end of the interval.
     *
     * @param end the desired end
     */
    void setEnd(double end);

    /**
     * Changes the size of the interval.
     *
     * @param extent the new extent
     */
    void setExtent(double extent);

    /**
     * Updates the starting position and extent.
     *
     * @param start     the new start position
     * @param extent    the size of the interval
     */
    void setInterval(double start, double extent);
}
