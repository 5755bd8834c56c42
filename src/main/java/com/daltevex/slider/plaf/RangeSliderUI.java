package com.daltevex.slider.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * The look-and-feel delegate type of JRangeSlider.
 */
public abstract class RangeSliderUI extends ComponentUI {
}
