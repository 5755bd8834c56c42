/*
 * Reports every interval change to the two-dimensional transform by firing a new
 * ScreenTransformEvent, whatever the event's values are.
 */
package com.daltevex.transform.zoom;

import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;
import com.daltevex.transform.ScreenTransformEvent;

class ZoomingTwoDScreenTransformIntervalListener implements IntervalListener {
    ZoomingTwoDScreenTransform transform;
    
    @Override
    public void intervalChanged(IntervalEvent event) {
        transform.fireEvent(new ScreenTransformEvent());
    }
}
