/*
 * Lays out the owning view's components again and repaints it each time the range slider model
 * reports a change.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;

class RectangleSliderViewRangeListener implements RangeSliderListener {
    RectangleSliderView owner;

    @Override
    public void rangeChanged(RangeSliderEvent e) {
        owner.layoutComponents();
        owner.repaint();
    }
}
