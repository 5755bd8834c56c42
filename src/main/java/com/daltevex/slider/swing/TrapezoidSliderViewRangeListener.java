/*
 * On every range change, owner lays out its components again and then repaints, so the new range
 * is drawn.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;

class TrapezoidSliderViewRangeListener implements RangeSliderListener {
    TrapezoidSliderView owner;

    @Override
    public void rangeChanged(RangeSliderEvent e) {
        owner.layoutComponents();
        owner.repaint();
    }
}
