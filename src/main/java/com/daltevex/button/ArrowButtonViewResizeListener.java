/*
 * Recomputes the arrow button view's size on every component resize, then repaints. view must be
 * assigned first.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ArrowButtonViewResizeListener extends ComponentAdapter {

    @Override
    public void componentResized(ComponentEvent event) {
        view.updateSize();
        view.repaint();
    }

    ArrowButtonView view;

    ArrowButtonViewResizeListener() {
    }
}
