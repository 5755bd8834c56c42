package com.daltevex.slider;

/**
 * The listener interface for receiving range slider events.
 *
 * @see RangeSliderModel
 * @see RangeSliderEvent
 */
public interface RangeSliderListener {
    /**
     * Invoked when the range of the model changes.
     */
    void rangeChanged(RangeSliderEvent e);
}
