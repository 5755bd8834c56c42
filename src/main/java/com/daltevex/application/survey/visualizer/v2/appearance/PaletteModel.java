package com.daltevex.application.survey.visualizer.v2.appearance;

import java.awt.Color;

/**
 * Indexed set of colors with neighbor and base-color lookups, plus a way to announce a chosen
 * color to registered listeners.
 */
public interface PaletteModel {
    int getSize();

    Color getColor(int index);

    void fireChange(Object source, int index);

    Color getNeighborColor(Color color, int direction);

    Color getBaseColor(int index);

    void addListener(PaletteListener paletteListener);
}
