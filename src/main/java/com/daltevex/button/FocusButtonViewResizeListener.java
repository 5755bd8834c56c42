/*
 * Recomputes the focus button view's size on every resize, then repaints it. view must be assigned
 * first.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FocusButtonViewResizeListener extends ComponentAdapter {
    @Override
    public void componentResized(ComponentEvent componentEvent) {
        view.updateSize();
        view.repaint();
    }

    FocusButtonView view;
}
