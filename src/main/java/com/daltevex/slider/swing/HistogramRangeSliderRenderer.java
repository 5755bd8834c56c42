package com.daltevex.slider.swing;

import com.daltevex.math.stat.Histogram;

import java.awt.Component;

/**
 * This renderer is used by the <code>RangeSlider</code> to draw the histogram in the background.
 */
public interface HistogramRangeSliderRenderer {

    /**
     * Returns the component.
     *
     * @param slider    the slider
     * @param histogram the histogram
     */
    Component renderHistogram(JRangeSlider slider, Histogram histogram);
}
