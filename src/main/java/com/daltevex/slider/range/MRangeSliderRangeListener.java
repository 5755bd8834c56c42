/*
 * On every range change, resets the slider axis to the model's current overall bounds before
 * repainting.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;
import com.daltevex.slider.RangeSliderModel;

class MRangeSliderRangeListener implements RangeSliderListener {
    RangeSliderModel model;
    MRangeSlider slider;

    @Override
    public void rangeChanged(RangeSliderEvent event) {
        slider.axis.setWorldBounds(model.getMin(), model.getMax());
        slider.repaint();
    }
}
