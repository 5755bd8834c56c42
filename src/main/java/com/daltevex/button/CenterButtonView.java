/*
 * Paints a label centered horizontally over a background, with its colors looked up per view name
 * in a properties model and its font taken from the Swing look and feel's table-header font. Its
 * preferred size equals its minimum size.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.UIManager;

public class CenterButtonView extends ButtonView {

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        if (label != null) {
            final Graphics2D g2 = (Graphics2D) g;
            // The previous text anti-aliasing hint is saved and restored after drawing, so later
            // painting with the same Graphics is unaffected.
            Object old = g2.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(font);
            final FontMetrics fm = g.getFontMetrics();
            g.setColor(textColor);
            int offsetX;
            // A label wider than the view is left-aligned at x 0 rather than given a negative
            // offset; otherwise it is centered, so a width of 100 and a text width of 60 give an
            // offset of 20.
            if (width < textWidth) {
                offsetX = 0;

            } else {
                offsetX = (width - textWidth) / 2;
            }
            g.drawString(label, offsetX, fm.getMaxAscent());
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, old);
        }
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(minWidth, minHeight);
    }

    @Override
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Caches the width that paintComponent centers the label against.
     */
    protected void updateSize() {
        final Dimension d = getSize();
        width = d.width;
        height = d.height;
    }

    /**
     * Initializes this button using the properties model.
     *
     * @param properties the properties model
     */
    final void applyProperties(PropertiesModel properties) {
        // The RGB values are fallbacks for when no property exists for this class and name.
        backgroundColor = ((ColorModel) properties.getProperty(getClass(), name, "backgroundColor", new RGBColorModel(119, 158, 209))).getColor();
        setBackground(backgroundColor);
        textColor = ((ColorModel) properties.getProperty(getClass(), name, "textColor", new RGBColorModel(0, 0, 0))).getColor();

        final Font f = UIManager.getFont("TableHeader.font");
        if (f != null) {
            font = f;
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + "[name=" + name + ",label=" + label + "]";
    }

    private int width;
    private int height;
    private int minWidth;
    private int minHeight;
    private int textWidth;

    private Color backgroundColor;
    private Color textColor;
    private Font font;

    private String label;
    private String name;
}
