/*
 * On both kinds of coordinate event, marks the view's drawing cache invalid and only then
 * repaints. It reaches the view's drawingCache field directly, so that field must stay visible
 * within this package.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.drawing.coordinate.CoordinateEvent;
import com.daltevex.drawing.coordinate.CoordinateListener;

class SimpleHierarchicalParallelViewCoordinateListener implements CoordinateListener {
    final SimpleHierarchicalParallelView view;
    SimpleHierarchicalParallelViewCoordinateListener(SimpleHierarchicalParallelView view) {
        this.view = view;
    }

    public void coordinateChanged(CoordinateEvent event) {
        view.drawingCache.setValid(false);
        view.repaint();
    }

    public void coordinateViewChanged(CoordinateEvent event) {
        view.drawingCache.setValid(false);
        view.repaint();
    }
}
