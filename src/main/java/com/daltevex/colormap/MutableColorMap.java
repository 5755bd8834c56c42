package com.daltevex.colormap;

import com.daltevex.igraphics.swing.SwingColor;
import com.daltevex.interval.MutableInterval;
import com.daltevex.palette.MutablePalette;
import com.daltevex.palette.Palette;

/**
 * A colour map whose interval, palette and special colours can be edited.
 */
public interface MutableColorMap extends ColorMap {

    MutableInterval getInterval();

    void addColorMapListener(ColorMapListener listener);

    void removeColorMapListener(ColorMapListener listener);

    Palette getPalette();

    void setPalette(MutablePalette palette);

    /**
     * @param count number of colours, 256 for no limit
     */
    void setColorCount(int count);

    boolean isUnderflowColorSet();

    boolean isOverflowColorSet();

    /**
     * @return the colour of values below the interval, never <code>null</code>
     */
    SwingColor getUnderflowColor();

    /**
     * @return the colour of values above the interval, never <code>null</code>
     */
    SwingColor getOverflowColor();

    SwingColor getNullColor();

    /**
     * @param color the colour of values below the interval, <code>null</code> to unset it
     */
    void setUnderColor(SwingColor color);

    /**
     * @param color the colour of values above the interval, <code>null</code> to unset it
     */
    void setOverColor(SwingColor color);

    void setNullColor(SwingColor color);

    boolean isInverted();

    void setInverted(boolean inverted);

    int getBrightness();

    void setBrightness(int brightness);

    int getSaturation();

    void setSaturation(int saturation);
}
