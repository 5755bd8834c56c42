package com.daltevex.util.range;

/**
 * Gets both MinMax and ValueExtent changes; check getWhat to tell them apart.
 */
public interface MBoundedRangeListener {

    /** Called when the range of the model has changed */
    public void onRangeChanged(MBoundedRangeEvent e);
}
