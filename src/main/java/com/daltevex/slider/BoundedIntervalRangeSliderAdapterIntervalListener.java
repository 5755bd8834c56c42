/*
 * Forwards each interval change to the range slider adapter's listeners as a RangeSliderEvent
 * whose source is this listener, carrying the interval's new and old start and end.
 */
package com.daltevex.slider;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;

class BoundedIntervalRangeSliderAdapterIntervalListener implements IntervalListener {
    BoundedIntervalRangeSliderAdapter adapter;
    public void intervalChanged(IntervalEvent ie) {
        BoundedIntervalRangeSliderAdapter.fireRangeChanged(adapter, new RangeSliderEvent(adapter.asModel(), this, ie.getNewStart(), ie.getNewEnd(), ie.getOldStart(),
                        ie.getOldEnd()));
    }

}
