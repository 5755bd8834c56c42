/*
 * Recomputes the centered button view's size on every resize, then repaints it. view must be
 * assigned first.
 */
package com.daltevex.button;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class CenteredButtonViewResizeListener extends ComponentAdapter {
    @Override
    public void componentResized(ComponentEvent componentEvent) {
        view.updateSize();
        view.repaint();
    }

    CenteredButtonView view;
}
