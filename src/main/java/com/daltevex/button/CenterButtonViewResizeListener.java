/*
 * Recomputes the center button view's size on every component resize, then repaints it. view must
 * be assigned first.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CenterButtonViewResizeListener extends ComponentAdapter {

    @Override
    public void componentResized(ComponentEvent event) {
        view.updateSize();
        view.repaint();
    }

    CenterButtonView view;

    CenterButtonViewResizeListener() {
    }
}
