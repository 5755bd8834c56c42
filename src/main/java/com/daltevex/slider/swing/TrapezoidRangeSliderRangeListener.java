/*
 * Repaints owner whenever the slider's range changes, with no new layout step before the repaint.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.RangeSliderEvent;
import com.daltevex.slider.RangeSliderListener;

class TrapezoidRangeSliderRangeListener implements RangeSliderListener {
    TrapezoidRangeSlider owner;

    @Override
    public void rangeChanged(RangeSliderEvent e) {
        owner.repaint();
    }
}
