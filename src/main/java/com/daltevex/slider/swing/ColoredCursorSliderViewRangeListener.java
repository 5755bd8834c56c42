/*
 * Lays the thumbs out again and repaints the view each time the range slider model reports a
 * change.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;

class ColoredCursorSliderViewRangeListener implements RangeSliderListener {
    ColoredCursorSliderView view;

    @Override
    public void rangeChanged(RangeSliderEvent event) {
        view.layoutThumbs();
        view.repaint();
    }
}
