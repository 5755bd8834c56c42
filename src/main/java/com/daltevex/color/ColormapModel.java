package com.daltevex.color;

import java.awt.Color;

/**
 * A table of colors.
 */
public interface ColormapModel {

    int size();

    ColorModel getColorModel(int index);

    Color getColor(int index);
}
