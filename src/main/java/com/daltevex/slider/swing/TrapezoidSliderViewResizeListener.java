/*
 * On every resize, owner lays out its components again before repainting, so drawing uses the new
 * size.
 */
package com.daltevex.slider.swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TrapezoidSliderViewResizeListener extends ComponentAdapter {
    TrapezoidSliderView owner;

    @Override
    public void componentResized(ComponentEvent e) {
        owner.layoutComponents();
        owner.repaint();
    }
}
