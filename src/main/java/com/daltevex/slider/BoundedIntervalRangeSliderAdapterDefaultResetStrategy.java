/*
 * Resets the adapter's range to start at the interval minimum and span the maximum extent, capped
 * at the maximum; e.g. minimum 10, extent 50, maximum 40 gives 10 to 40.
 */
package com.daltevex.slider;

class BoundedIntervalRangeSliderAdapterDefaultResetStrategy implements BoundedIntervalRangeSliderAdapter.ResetStrategy {
    BoundedIntervalRangeSliderAdapter adapter;

    @Override
    public void reset() {
        adapter.setRange(this, adapter.interval.getMinimum(), Math.min(adapter.interval.getMinimum() + adapter.interval.getMaximumExtent(), adapter.interval.getMaximum()));
    }
}
