/*
 * Abstract base joining JComponent and SliderView, so a slider view can be both.
 */
package com.daltevex.slider.swing;

import com.daltevex.slider.SliderView;

import javax.swing.JComponent;

public abstract class JSliderView extends JComponent implements SliderView {
}
