package com.daltevex.util.awt;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Utility class for drawing functions.
 */
public class DrawingTools {

    /**
     * Draws a 'raised' or 'lowered' bevel on a user control.
     *
     * @param x        left edge
     * @param y        top edge
     * @param w        width of the bevel's outer edge
     * @param h        height of the bevel's outer edge
     * @param raised   true if bevel should be 'raised' vs. 'lowered'
     * @param g        graphics object to draw to
     * @param baseClr  basic color for the background
     */
    public static final void drawRaisedBevel(int x, int y, int w, int h, boolean raised, Graphics g, Color baseClr) {

        Color highlight = baseClr.brighter();
        Color shadow = baseClr.darker();

        // if the button is too small to support a bevel, just fill and return
        if ((w < 4) || (h < 4)) {

            if (raised) {
                g.setColor(highlight);
            } else {
                g.setColor(shadow);
            }
            g.fillRect(x, y, w, h);
            return;
        }

        if (raised) {
            // set color to highlight
            g.setColor(highlight);
            // draw top outer highlight
            g.drawLine(x, y, x + w - 2, y);
            // draw left outer highlight
            g.drawLine(x, y, x, y + h - 2);

            // set color to shadow
            g.setColor(shadow);
            // draw bottom inner shadow
            g.drawLine(x + 1, y + h - 2, x + w - 2, y + h - 2);
            // draw right inner shadow
            g.drawLine(x + w - 2, y + 1, x + w - 2, y + h - 2);

            // set color to black
            g.setColor(Color.black);
            // draw bottom outer black
            g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
            // draw right outer black
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        } else {
            // set color to black
            g.setColor(Color.black);
            // draw top outer black
            g.drawLine(x, y, x + w - 1, y);
            // draw left outer black
            g.drawLine(x, y, x, y + h - 1);

            // set color to shadow
            g.setColor(shadow);
            // draw top inner shadow
            g.drawLine(x + 1, y + 1, x + w - 2, y + 1);
            // draw left inner shadow
            g.drawLine(x + 1, y + 1, x + 1, y + h - 2);

            // set color to highlight
            g.setColor(highlight);
            // draw bottom outer highlight
            g.drawLine(x + 1, y + h - 1, x + w - 1, y + h - 1);
            // draw right outer highlight
            g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 1);
        }
    }


    /**
     * Draws a thin 'raised' or 'lowered' bevel on a user control.
     *
     * @param x        left edge
     * @param y        top edge
     * @param w        width of the bevel's outer edge
     * @param h        height of the bevel's outer edge
     * @param raised   true if bevel should be 'raised' vs. 'lowered'
     * @param g        graphics object to draw to
     * @param baseClr  basic color for the background
     */
    public static final void drawThinBevel(int x, int y, int w, int h, boolean raised, Graphics g, Color baseClr) {

        Color highlight = baseClr.brighter();
        Color shadow = baseClr.darker();

        // if the button is too small to support a bevel, just fill and return
        if ((w < 4) || (h < 4)) {

            if (raised) {
                g.setColor(highlight);
            } else {
                g.setColor(shadow);
            }
            g.fillRect(x, y, w, h);
            return;
        }

        if (raised) {
            // set color to highlight
            g.setColor(highlight);
            // draw top outer highlight
            g.drawLine(x, y, x + w - 2, y);
            // draw left outer highlight
            g.drawLine(x, y + 1, x, y + h - 2);

            // set color to shadow
            g.setColor(shadow);
            // draw bottom outer shadow
            g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
            // draw right outer shadow
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        } else {
            // set color to shadow
            g.setColor(shadow);
            // draw top outer shadow
            g.drawLine(x, y, x + w - 1, y);
            // draw left outer shadow
            g.drawLine(x, y, x, y + h - 1);

            // set color to highlight
            g.setColor(highlight);
            // draw bottom outer highlight
            g.drawLine(x + 1, y + h - 1, x + w - 1, y + h - 1);
            // draw right outer highlight
            g.drawLine(x + w - 1, y + 1, x + w - 1, y + h - 1);
        }
    }
}
