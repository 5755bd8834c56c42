package com.daltevex.slider;

/**
 * The common type of the mouse controllers that drive a slider.
 */
public interface SliderController {
}
