package com.daltevex.slider.swing;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class JRangeSliderClosure2 extends ComponentAdapter {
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
