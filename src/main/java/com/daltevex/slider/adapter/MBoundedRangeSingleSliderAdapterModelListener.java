/*
 * Relays every change of the bounded range model to the single slider adapter's listeners as a
 * fresh SingleSliderEvent; the event carries no data, so listeners must read the current value
 * from the model.
 */
package com.daltevex.slider.adapter;

import com.daltevex.slider.single.SingleSliderEvent;
import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;

/**
 * The listener.
 */
class MBoundedRangeSingleSliderAdapterModelListener implements MBoundedRangeListener {
    MBoundedRangeSingleSliderAdapter adapter;

    MBoundedRangeSingleSliderAdapterModelListener(MBoundedRangeSingleSliderAdapter adapter) {
        this.adapter = adapter;
    }

    public void onRangeChanged(final MBoundedRangeEvent e) {
        MBoundedRangeSingleSliderAdapter.fireSliderEvent(adapter, new SingleSliderEvent());
    }
}
