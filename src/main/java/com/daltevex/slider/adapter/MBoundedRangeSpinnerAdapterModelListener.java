/*
 * Relays model changes to the spinner adapter's change listeners, using the adapter's shared
 * updating flag to drop changes that arrive during an update already in progress.
 */
package com.daltevex.slider.adapter;

import com.daltevex.util.range.MBoundedRangeEvent;
import com.daltevex.util.range.MBoundedRangeListener;

/**
 * Listener.
 */
class MBoundedRangeSpinnerAdapterModelListener implements MBoundedRangeListener {
    MBoundedRangeSpinnerAdapter adapter;

    MBoundedRangeSpinnerAdapterModelListener(MBoundedRangeSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onRangeChanged(final MBoundedRangeEvent e) {
        if (!adapter.updating) {
            adapter.updating = true;
            try {
                adapter.fireStateChanged();
            } finally {
                // Clearing the flag in finally keeps a throwing listener from blocking every later
                // change.
                adapter.updating = false;
            }
        }
    }
}
