package com.daltevex.slider.single;

/**
 * Tells a SingleSliderListener that the slider value has changed.
 */
public class SingleSliderEvent {
}
