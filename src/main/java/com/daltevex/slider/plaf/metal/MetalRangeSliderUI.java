package com.daltevex.slider.plaf.metal;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

/**
 * Metal UI for the range slider.
 */
public class MetalRangeSliderUI extends BasicRangeSliderUI {
}
