/*
 * Redoes the slider's thumb layout and repaints both when the slider is shown and when it is
 * resized, so thumb positions are recomputed for its current size.
 */
package com.daltevex.slider.swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class JRangeSliderResizeListener extends ComponentAdapter {
    JRangeSlider slider;

    @Override
    public void componentShown(ComponentEvent e) {
        slider.layoutThumbs();
        slider.repaint();
    }

    @Override
    public void componentResized(ComponentEvent e) {
        slider.layoutThumbs();
        slider.repaint();
    }


}
