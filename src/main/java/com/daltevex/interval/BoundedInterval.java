package com.daltevex.interval;

/**
 * An interval that is bounded by a minimum and maximum.
 */
public interface BoundedInterval extends Interval {
    double getMinimum();

    double getMaximum();

    double getMinimumExtent();

    double getMaximumExtent();
}
