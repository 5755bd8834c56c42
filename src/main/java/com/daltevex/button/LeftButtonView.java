/*
 * Paints a text label aligned to x=0 with its baseline at the font's maximum ascent, over a
 * background color. The preferred and maximum sizes are both prefWidth by minHeight, so layouts
 * that honor the maximum size will not stretch it. Colors are looked up under keyPrefix in the
 * properties model, which lets instances of this class use different color sets.
 */
package com.daltevex.button;

import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.awt.Font;

/**
 * Left button view
 */
public class LeftButtonView extends ButtonView {

    @Override
    public void paint(java.awt.Graphics g) {
        super.paint(g);
        // draw text
        g.setFont(font);
        java.awt.FontMetrics fontMetrics = g.getFontMetrics();
        g.setColor(textColor);
        // Nothing is drawn for a null label; longer text is clipped at the right edge.
        if (text != null) {
            g.drawString(text, 0, fontMetrics.getMaxAscent());
        }
    }

    @Override
    public java.awt.Dimension getMinimumSize() {
        return new java.awt.Dimension(minWidth, minHeight);
    }

    @Override
    public java.awt.Dimension getPreferredSize() {
        return new java.awt.Dimension(prefWidth, minHeight);
    }

    @Override
    public java.awt.Dimension getMaximumSize() {
        return new java.awt.Dimension(prefWidth, minHeight);
    }

    /**
     * Caches the current size, although this class's paint uses neither cached value.
     */
    protected void updateSize() {
        java.awt.Dimension bounds = getSize();
        height = bounds.height;
        width = bounds.width;
    }

    final void applyProperties(PropertiesModel propertiesModel) {
        // The lookup takes the class, keyPrefix and property name, so keyPrefix has to be set
        // before this runs to reach the intended entry.
        backgroundColor = ((com.daltevex.color.ColorModel) propertiesModel.getProperty(getClass(), keyPrefix, "backgroundColor")).getColor();
        setBackground(backgroundColor);
        textColor = ((com.daltevex.color.ColorModel) propertiesModel.getProperty(getClass(), keyPrefix, "textColor")).getColor();
    }

    private int width;
    private int height;
    private String text;
    private String keyPrefix;
    private int minWidth;
    private int minHeight;
    private int prefWidth;
    private Color backgroundColor;
    private Color textColor;
    private static final Font font = new Font("Helvetica", Font.PLAIN, 12);

}
