/*
 * Relays every resize of the watched component to owner, which lays out its parts again before
 * repainting.
 */
package com.daltevex.slider.swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class RectangleSliderViewResizeListener extends ComponentAdapter {
    RectangleSliderView owner;

    @Override
    public void componentResized(ComponentEvent e) {
        owner.layoutComponents();
        owner.repaint();
    }
}
