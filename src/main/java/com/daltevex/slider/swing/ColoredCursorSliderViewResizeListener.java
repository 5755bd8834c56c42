/*
 * Lays the thumbs out again and repaints whenever the view is resized, so the layout is redone for
 * the new size.
 */
package com.daltevex.slider.swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ColoredCursorSliderViewResizeListener extends ComponentAdapter {
    ColoredCursorSliderView view;

    @Override
    public void componentResized(ComponentEvent e) {
        view.layoutThumbs();
        view.repaint();
    }
}
