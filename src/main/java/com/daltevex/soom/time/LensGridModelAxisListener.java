package com.daltevex.soom.time;

import com.daltevex.soom.lens.coordinate.CoordinateAxisEvent;
import com.daltevex.soom.lens.coordinate.CoordinateAxisListener;
import com.daltevex.soom.lens.zoom.ZoomStrategy;

/**
 * Listener called on coordinate axis change.
 */
class LensGridModelAxisListener implements CoordinateAxisListener {

    /**
     * The zoom strategy that is being listened to.
     */
    ZoomStrategy strategy;

    /**
     * The object owning this listener.
     */
    LensGridModel owner;

    @Override
    public void coordinateAxisChanged(CoordinateAxisEvent coordinateAxisEvent) {
        owner.applyZoom(strategy);
    }
}
