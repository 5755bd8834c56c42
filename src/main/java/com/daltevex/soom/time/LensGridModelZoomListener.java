package com.daltevex.soom.time;

import com.daltevex.soom.lens.zoom.ZoomEvent;
import com.daltevex.soom.lens.zoom.ZoomListener;
import com.daltevex.soom.lens.zoom.ZoomStrategy;

/**
 * Listener called on zoom change.
 */
class LensGridModelZoomListener implements ZoomListener {

    /**
     * The zoom strategy that is being listened to.
     */
    ZoomStrategy strategy;

    /**
     * The object owning this listener.
     */
    LensGridModel owner;

    @Override
    public void onZoomChanged(ZoomEvent zoomEvent) {
        owner.applyZoom(strategy);
    }
}
