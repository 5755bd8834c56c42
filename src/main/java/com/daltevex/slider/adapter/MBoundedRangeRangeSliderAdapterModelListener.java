/*
 * Each model change fires one RangeSliderEvent through the adapter's static fireRangeChanged. The
 * event's source is the model event's source, its new range is read back from the adapter at that
 * moment, and both old values are passed as 0.
 */
package com.daltevex.slider.adapter;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;

/**
 * Listener that listens to events of the model and re-publishes
 * those as RangeSliderEvents.
 */
class MBoundedRangeRangeSliderAdapterModelListener implements MBoundedRangeListener {
    MBoundedRangeRangeSliderAdapter adapter;

    MBoundedRangeRangeSliderAdapterModelListener(MBoundedRangeRangeSliderAdapter adapter) {
        this.adapter = adapter;
    }

    public void onRangeChanged(final MBoundedRangeEvent e) {
        MBoundedRangeRangeSliderAdapter.fireRangeChanged(adapter,
                new RangeSliderEvent(
                        adapter.asSliderModel(),
                        e.getSource(), adapter.getRangeMin(), adapter.getRangeMax(), 0, 0));
    }
}
