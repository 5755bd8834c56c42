/*
 * Holds a color as red, green, blue and alpha components and builds a java.awt.Color from them on
 * each getColor call. A string is parsed into a StringColor, which is passed as a Color to the
 * private constructor and split into its four components there.
 */
package com.daltevex.color;

import com.daltevex.data.type.StringColor;

import java.awt.Color;

/**
 * A color given by its red, green, blue and alpha components, each 0..255.
 */
public class RGBColorModel implements ColorModel {
    static final long serialVersionUID = 1L;

    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    public RGBColorModel(int red, int green, int blue) {
        // Colors given by three components are fully opaque, with alpha 255.
        this(red, green, blue, 255);
    }

    private RGBColorModel(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Parses the forms of <code>StringColor</code>, e.g. "255,0,255", "255,0,255,128" or "#FFFF00".
     */
    public RGBColorModel(String value) {
        this(new StringColor(value));
    }

    private RGBColorModel(Color color) {
        this(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    public Color getColor() {
        // Each call builds a new Color from the stored components.
        return new Color(red, green, blue, alpha);
    }

    public String toString() {
        return getClass().getName() + "[r=" + red + ",g=" + green + ",b=" + blue + ",a=" + alpha + "]";
    }
}
