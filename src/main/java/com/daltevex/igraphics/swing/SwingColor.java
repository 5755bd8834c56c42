package com.daltevex.igraphics.swing;

import java.awt.Color;

/**
 * A colour of the graphics abstraction backed by a Swing (AWT) colour.
 */
public class SwingColor {

    private final Color color;

    public SwingColor(Color color) {
        this.color = color;
    }

    public Object getNativeColor() {
        return color;
    }
}
