package com.daltevex.slider.plaf.aqua;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

/**
 * Aqua UI for the range slider.
 */
public class AquaRangeSliderUI extends BasicRangeSliderUI {
}
