package com.daltevex.helper;

import java.awt.Color;

public class ColorHelper {

    /**
     * Multiplies the red, green and blue components by <code>factor</code>.
     */
    public static Color scale(Color c, double factor) {
        return new Color(Math.min((int) (c.getRed() * factor), 255),
                Math.min((int) (c.getGreen() * factor), 255),
                Math.min((int) (c.getBlue() * factor), 255),
                c.getAlpha());
    }

    /**
     * Returns a darker color, e.g. 0.85 scales the components to 85%.
     */
    public static Color darker(Color c, double factor) {
        return scale(c, factor);
    }

    /**
     * Returns a brighter color, e.g. 0.65 divides the components by 0.65 (as <code>Color.brighter</code> does by 0.7).
     */
    public static Color brighter(Color c, double factor) {
        return scale(c, 1 / factor);
    }

    /**
     * Returns the HSB brightness, from 0 to 1.
     */
    public static float getBrightness(Color c) {
        return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[2];
    }

    /**
     * Decodes a color of the form "#RRGGBB".
     */
    public static Color decode(String s) {
        return Color.decode(s);
    }
}
