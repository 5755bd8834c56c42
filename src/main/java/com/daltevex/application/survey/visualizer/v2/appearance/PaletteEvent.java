/*
 * Palette change notification holding the requesting object, the palette and the chosen color;
 * only the color has a getter.
 */
package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;

public class PaletteEvent {
    private Object source;
    private PaletteModel model;
    private Color color;

    public PaletteEvent(Object source, PaletteModel model, Color color) {
        this.source = source;
        this.model = model;
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
