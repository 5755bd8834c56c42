package com.daltevex.slider;

/**
 * Constraint programming range slider.
 *
 * @see RangeSliderModel
 */
public interface CPRangeSlider {
}
