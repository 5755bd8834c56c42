package com.daltevex.slider;

import java.awt.Rectangle;

public class SwingSliderController implements SliderController {
    /**
     * Remember last pressed area.
     */
    Rectangle pressedArea;
    /**
     * Remember last pressed x position.
     */
    int lastX;
    /**
     * Remember last pressed y position.
     */
    int lastY;

    public SwingSliderController() {

    }
}
