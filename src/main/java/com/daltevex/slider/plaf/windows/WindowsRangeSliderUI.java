/*
 * Windows range slider UI that keeps all painting and layout from BasicRangeSliderUI; createUI
 * hands every slider one shared instance.
 */
package com.daltevex.slider.plaf.windows;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Windows UI for the range slider.
 */
public class WindowsRangeSliderUI extends BasicRangeSliderUI {
    private static final WindowsRangeSliderUI instance = new WindowsRangeSliderUI();

    public static ComponentUI createUI(JComponent c) {
        return instance;
    }
}
