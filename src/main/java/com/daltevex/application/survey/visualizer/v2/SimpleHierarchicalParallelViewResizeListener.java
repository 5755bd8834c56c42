/*
 * On every resize, copies the view's new width and height in pixels into its coordinate system,
 * then invalidates the drawing cache and repaints, so the next paint works from the new size.
 */
package com.daltevex.application.survey.visualizer.v2;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SimpleHierarchicalParallelViewResizeListener extends ComponentAdapter {
    final SimpleHierarchicalParallelView view;
    SimpleHierarchicalParallelViewResizeListener(SimpleHierarchicalParallelView view) {
        this.view = view;
    }

    @Override
    public void componentResized(ComponentEvent event) {
        Dimension size = view.getSize();
        view.coordinateSystem.setWidth(size.width);
        view.coordinateSystem.setHeight(size.height);
        view.drawingCache.setValid(false);
        view.repaint();
    }
}
