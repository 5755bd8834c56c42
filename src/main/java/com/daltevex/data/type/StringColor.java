/*
 * A color parsed from text. A leading '#' hands the string to ColorHelper.decode; otherwise
 * comma-separated components are packed into an int for the Color constructor.
 */
package com.daltevex.data.type;

import com.daltevex.helper.ColorHelper;

import java.awt.Color;
import java.util.StringTokenizer;

/**
 * A color represented as comma separated integers, e.g. "255,0,255" with an
 * optional fourth alpha value, or hexadecimal form, e.g. "#FFFF00".
 */
public class StringColor extends Color {

    public StringColor(String colorString) {
        super(parseColor(colorString), true);
    }

    private static int parseColor(String colorString) {
        if (colorString.startsWith("#")) {
            Color c = ColorHelper.decode(colorString);
            return c.getRGB();
        } else {
            StringTokenizer st = new StringTokenizer(colorString, ",");

            // Fewer than three components throw NoSuchElementException, and non-integers throw
            // NumberFormatException. Spaces around each component are trimmed.
            int r = new Integer(st.nextToken().trim());
            int g = new Integer(st.nextToken().trim());
            int b = new Integer(st.nextToken().trim());
            int a;
            if (st.hasMoreTokens()) {
                a = new Integer(st.nextToken().trim());
            } else {
                a = 255;
            }

            // Each component is masked to eight bits, so 256 wraps to 0. For example, "255,0,128"
            // packs to 0xFFFF0080.
            return ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | ((b & 0xFF));
        }
    }

    public String toString() {
        // Alpha is left out: red 255, green 0, blue 128 prints as "#ff0080", lowercase and
        // zero-padded to six digits.
        int colorInt = ((getRed() & 0xFF) << 16) | ((getGreen() & 0xFF) << 8) | ((getBlue() & 0xFF));
        return "#" + String.format("%06x", colorInt);
    }

}
