/*
 * Repaints the view on every appearance change, whether color, selection, ghosting or
 * highlighting, and leaves its drawing cache as it is, unlike the coordinate, zoom and resize
 * listeners, which invalidate the cache first.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataEvent;
import com.daltevex.application.survey.visualizer.v2.appearance.AppearanceDataListener;

class SimpleHierarchicalParallelViewAppearanceListener implements AppearanceDataListener {
    /**
     * The view to repaint, fixed at construction.
     */
    final SimpleHierarchicalParallelView view;
    SimpleHierarchicalParallelViewAppearanceListener(SimpleHierarchicalParallelView view) {
        this.view = view;
    }

    @Override
    public void colorChanged(AppearanceDataEvent event) {
        view.repaint();
    }

    @Override
    public void selectionChanged(AppearanceDataEvent event) {
        view.repaint();
    }

    @Override
    public void ghostedChanged(AppearanceDataEvent event) {
        view.repaint();
    }

    @Override
    public void highlightedChanged(AppearanceDataEvent event) {
        view.repaint();
    }
}
