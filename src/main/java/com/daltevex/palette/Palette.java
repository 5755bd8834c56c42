package com.daltevex.palette;

import com.daltevex.igraphics.swing.SwingColor;

/**
 * An ordered set of colours, read either as a continuous ramp or as separate bands.
 */
public interface Palette {

    /**
     * @param fraction position in the ramp, from 0 to 1
     */
    SwingColor getColor(double fraction);

    /**
     * @param index band index, from 0 to getColorCount() - 1
     */
    SwingColor getColor(int index);

    int getColorCount();

    void addPaletteListener(PaletteListener listener);

    void removePaletteListener(PaletteListener listener);
}
