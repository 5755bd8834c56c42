package com.daltevex.slider.adapter;

import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;

/**
 * The listener for the model.
 */
class MBoundedRangeAdapterModelListener implements MBoundedRangeListener {
    MBoundedRangeAdapter adapter;

    MBoundedRangeAdapterModelListener(MBoundedRangeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Fired when the state of the model has changed.
     *
     * @param e The object representing the state change for this range.
     */
    public void onRangeChanged(final MBoundedRangeEvent e) {
        adapter.fireStateChanged();
    }
}
