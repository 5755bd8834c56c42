/*
 * A per-pixel RGB filter whose mode picks the transform: 1, 2 and 3 keep only the red, green or
 * blue channel, 5 adds 20 to each channel, 6 moves each channel halfway toward 200, and any other
 * mode leaves colors unchanged.
 */
package com.daltevex.button;

import java.awt.image.RGBImageFilter;

/**
 * Highlight filter
 */
class HighlightFilter extends RGBImageFilter {

    public HighlightFilter(int mode) {
        // The result depends only on the color, not the position, so the filter may rewrite an
        // indexed palette instead of every pixel.
        canFilterIndexColorModel = true;
        this.mode = mode;
    }

    @Override
    public int filterRGB(int x, int y, int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb >> 0) & 0xFF;
        switch (mode) {
            case 1:
                g = b = 0;
                break;
            case 2:
                r = b = 0;
                break;
            case 3:
                r = g = 0;
                break;
            case 5:
                int diff = 20;
                r += diff;
                g += diff;
                b += diff;
                break;
            case 6:
                int diffs = 200;
                double diffd = 0.5;

                // Subtracts sign(diff) times half of |diff|, rounded down. For example, r=100
                // gives diff -100 and becomes 150, while r=255 gives diff 55 and becomes 228.
                int diffr = r - diffs;
                if (diffr != 0)
                    r -= diffr / Math.abs(diffr) * (int) (diffd * Math.abs(diffr));

                int diffg = g - diffs;
                if (diffg != 0)
                    g -= diffg / Math.abs(diffg) * (int) (diffd * Math.abs(diffg));

                int diffb = b - diffs;
                if (diffb != 0)
                    b -= diffb / Math.abs(diffb) * (int) (diffd * Math.abs(diffb));

                break;
            default:
                break;
        }

        // Clamping matters for mode 5, where 250+20 would spill into the next byte once shifted.
        if (r < 0)
            r = 0;
        if (r > 255)
            r = 255;

        if (g < 0)
            g = 0;
        if (g > 255)
            g = 255;

        if (b < 0)
            b = 0;
        if (b > 255)
            b = 255;

        // Keeps the source pixel's alpha byte.
        return (rgb & 0xFF000000) | (r << 16) | (g << 8) | (b << 0);
    }

    private int mode;

}
