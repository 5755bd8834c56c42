package com.daltevex.util.range;

/** Describes what of the model has changed. */
public enum MBoundedRangeEvent$What {
    /**
     * Used when the minimum or maximum changed.
     */
    MinMax,
    /**
     * Used when the value or the extent changed.
     */
    ValueExtent
}
