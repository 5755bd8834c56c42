/*
 * Paints a text button in one of two looks chosen by the pressed flag. When pressed, it draws a
 * flat dark outline and shifts the text one pixel right and down. When not pressed, it draws a
 * raised bevel with a light top-left edge and dark and black bottom-right edges. applyProperties
 * supplies the colors, deriving the light and dark shades from a single background color.
 * updateSize fills the cached width and height, so it has to run after a resize and before
 * painting for the edges to land on the component's border.
 */
package com.daltevex.button;

import java.awt.Color;
import java.awt.Font;

/**
 * Centered button view
 */
public class CenteredButtonView extends ButtonView {

    private int width;
    private int height;
    private String text;
    private int minWidth;
    private int minHeight;
    boolean pressed;
    private Color backgroundColor;
    private Color lighterColor;
    private Color darkerColor;
    private Color textColor;

    @Override
    public void paint(java.awt.Graphics g) {
        super.paint(g);
        g.setFont(font);
        java.awt.FontMetrics fontMetrics = g.getFontMetrics();
        // The pressed text is drawn at (3, ascent+2) and the unpressed text at (2, ascent+1), so
        // the label moves one pixel down and right to look pushed in.
        if (pressed) {
            // draw border
            g.setColor(darkerColor);
            g.drawLine(0, 0, width - 2, 0);
            g.drawLine(0, 0, 0, height - 2);
            g.drawLine(0, height - 1, width - 1, height - 1);
            g.drawLine(width - 1, 0, width - 1, height - 1);

            // draw text
            g.setColor(textColor);
            if (text != null) {
                g.drawString(text, 3, fontMetrics.getMaxAscent() + 2);
            }
        } else {
            // draw highlights
            g.setColor(lighterColor);
            g.drawLine(0, 0, width - 2, 0);
            g.drawLine(0, 0, 0, height - 2);

            // draw shadows
            g.setColor(darkerColor);
            // The shadow lines sit one pixel inside the black border, giving a two-pixel dark
            // edge; for width 40, the shadow is at x=38 and the border at x=39.
            g.drawLine(1, height - 2, width - 2, height - 2);
            g.drawLine(width - 2, 1, width - 2, height - 2);

            // draw border
            g.setColor(Color.black);
            g.drawLine(0, height - 1, width - 1, height - 1);
            g.drawLine(width - 1, 0, width - 1, height - 1);

            // draw text
            g.setColor(textColor);
            if (text != null) {
                g.drawString(text, 2, fontMetrics.getMaxAscent() + 1);
            }
        }
    }

    @Override
    public java.awt.Dimension getMinimumSize() {
        return new java.awt.Dimension(minWidth, minHeight);
    }

    /**
     * paint reads only these cached values, so a resize without this call draws the edges at the
     * old size.
     */
    protected void updateSize() {
        java.awt.Dimension bounds = getSize();
        height = bounds.height;
        width = bounds.width;
    }

    /**
     * The model must hold ColorModel values under backgroundColor and textColor for this class.
     * The brighter and darker shades are computed once here, so later background changes do not
     * update the bevel.
     */
    final void applyProperties(com.daltevex.resources.properties.PropertiesModel propertiesModel) {
        backgroundColor = ((com.daltevex.color.ColorModel) propertiesModel.getProperty(getClass(), "backgroundColor")).getColor();
        lighterColor =  backgroundColor.brighter();
        darkerColor =  backgroundColor.darker();
        setBackground(backgroundColor);
        textColor = ((com.daltevex.color.ColorModel) propertiesModel.getProperty(getClass(), "textColor")).getColor();
    }

    private static final Font font = new Font("Helvetica", Font.PLAIN, 12);

}
