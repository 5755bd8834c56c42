/*
 * On every range change, recomputes the slider's thumb layout and then repaints, so the thumbs
 * match the model.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;

class JRangeSliderRangeListener implements RangeSliderListener {
    JRangeSlider slider;

    @Override
    public void rangeChanged(RangeSliderEvent evt) {
        slider.layoutThumbs();
        slider.repaint();
    }

}
