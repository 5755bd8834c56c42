/*
 * Paints a text label centered across the view, with its baseline at the font's maximum ascent.
 * When the focused flag is set, it also draws a small circle near the top-left corner. paint reads
 * the colors that applyProperties sets and the width and height that updateSize caches.
 */
package com.daltevex.button;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.awt.Font;

/**
 * Focus button view
 */
public class FocusButtonView extends ButtonView {

    boolean focused;


    @Override
    public void paint(java.awt.Graphics g) {
        super.paint(g);
        if (focused) {
            // backgroundColor has to be set by applyProperties before a focused paint.
            g.setColor(backgroundColor.darker());
            // The diameter is height-6 with a 3-pixel margin; for height 20 this gives a 14-pixel
            // circle at (3,3), and heights under 6 draw nothing.
            g.drawOval(3, 3, height - 6, height - 6);
        }
        // draw text
        g.setFont(font);
        java.awt.FontMetrics fontMetrics = g.getFontMetrics();
        g.setColor(textColor);
        if (text == null)
            return;
        textWidth = fontMetrics.stringWidth(text);
        int x;
        // Text wider than the view starts at x=0 and is clipped on the right; otherwise
        // x=(width-textWidth)/2, so a width of 100 and text of 40 gives x=30.
        if (width < textWidth) // text does not fit
            x = 0;
        else
            x = (width - textWidth) / 2;
        g.drawString(text, x, fontMetrics.getMaxAscent());
    }

    @Override
    public java.awt.Dimension getMinimumSize() {
        return new java.awt.Dimension(minWidth, minHeight);
    }

    protected void updateSize() {
        java.awt.Dimension bounds = getSize();
        height = bounds.height;
        width = bounds.width;
    }

    final void applyProperties(PropertiesModel propertiesModel) {
        backgroundColor = ((com.daltevex.color.ColorModel) propertiesModel.getProperty(getClass(), "backgroundColor")).getColor();
        setBackground(backgroundColor);
        textColor = ((com.daltevex.color.ColorModel) propertiesModel.getProperty(getClass(), "textColor")).getColor();
    }

    private int width;
    private int height;
    private String text;
    private int minWidth;
    private int minHeight;
    private int textWidth;
    private Color backgroundColor;
    private Color textColor;
    private static final Font font = new Font("Helvetica", Font.PLAIN, 12);

}
