/*
 * Holds per-controller state for a range slider and pushes new range ends into a RangeSliderModel.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.slider.SliderController;

import java.awt.Rectangle;

public class SimpleRangeSliderController implements SliderController {
    int pressX;
    int pressY;
    Rectangle activeThumb;

    /**
     * Returns false without calling setRange when both ends already match; otherwise sets them
     * with this controller as source.
     */
    final boolean updateRange(RangeSliderModel model, double min, double max) {
        if (model.getRangeMin() == min && model.getRangeMax() == max) { return false; }
        model.setRange(this, min, max);
        return true;
    }
}
