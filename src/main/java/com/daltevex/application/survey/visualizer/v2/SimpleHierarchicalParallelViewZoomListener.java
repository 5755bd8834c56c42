/*
 * Invalidates the view's drawing cache and repaints on every zoom change, the same response the
 * view gives to coordinate changes.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.drawing.zoom.ZoomEvent;
import com.daltevex.drawing.zoom.ZoomListener;

class SimpleHierarchicalParallelViewZoomListener implements ZoomListener {
    final SimpleHierarchicalParallelView view;
    SimpleHierarchicalParallelViewZoomListener(SimpleHierarchicalParallelView view) {
        this.view = view;
    }

    public void zoomChanged(ZoomEvent event) {
        view.drawingCache.setValid(false);
        view.repaint();
    }
}
