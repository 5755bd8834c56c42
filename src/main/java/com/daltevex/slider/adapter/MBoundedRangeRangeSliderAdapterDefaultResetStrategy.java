package com.daltevex.slider.adapter;

/**
 * Default reset strategy: sets the range to the model's minimum and maximum.
 */
class MBoundedRangeRangeSliderAdapterDefaultResetStrategy implements MBoundedRangeRangeSliderAdapter.ResetStrategy {
    MBoundedRangeRangeSliderAdapter adapter;

    MBoundedRangeRangeSliderAdapterDefaultResetStrategy(MBoundedRangeRangeSliderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void reset() {
        adapter.setRange(this, adapter.model.getMinimum(), adapter.model.getMaximum());
    }
}
