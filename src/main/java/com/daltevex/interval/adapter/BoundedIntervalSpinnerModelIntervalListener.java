/*
 * Turns interval changes into change events of a BoundedIntervalSpinnerModel.
 */
package com.daltevex.interval.adapter;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class BoundedIntervalSpinnerModelIntervalListener implements IntervalListener {
    BoundedIntervalSpinnerModel owner;

    BoundedIntervalSpinnerModelIntervalListener(BoundedIntervalSpinnerModel owner) {
        this.owner = owner;
    }

    public void intervalChanged(IntervalEvent event) {
        // The owner's adjusting flag blocks re-entry: an event arriving while adjusting is
        // dropped, and finally clears the flag even if a listener throws.
        if (!owner.adjusting) {
            owner.adjusting = true;
            try {
                owner.fireStateChanged();
            } finally {
                owner.adjusting = false;
            }
        }
    }
}
