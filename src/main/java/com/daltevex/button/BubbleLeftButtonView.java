/*
 * Paints a text label in the top-left corner over a background, with its colors looked up per view
 * name in a properties model and its font taken from the Swing look and feel's table-header font.
 */
package com.daltevex.button;

import com.daltevex.color.ColorModel;
import com.daltevex.color.RGBColorModel;
import com.daltevex.resources.properties.PropertiesModel;
import com.daltevex.util.java2d.RenderingHintsModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.UIManager;

public class BubbleLeftButtonView extends ButtonView {

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        // Rendering hints are optional; without a hints model the Graphics keeps its current
        // hints.
        if (renderingHints != null) {
            g2.setRenderingHints(renderingHints.getHints());
        }
        g.setFont(font);
        final FontMetrics fm = g.getFontMetrics();
        g.setColor(textColor);
        if (label != null) {
            // Putting the baseline at the font's max ascent places the top of the text at y 0, and
            // x 1 leaves a one-pixel margin.
            g.drawString(label, 1, fm.getMaxAscent());
        }
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(minWidth, minHeight);
    }

    @Override
    public Dimension getPreferredSize() {
        // Height stays at the minimum; only the width grows to fit the label.
        return new Dimension(preferredWidth, minHeight);
    }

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
        // The lookup is keyed by class and name, and the RGB values are fallbacks for when no
        // property is set.
        backgroundColor = ((ColorModel) properties.getProperty(getClass(), name, "backgroundColor", new RGBColorModel(150, 180, 220))).getColor();
        setBackground(backgroundColor);
        textColor = ((ColorModel) properties.getProperty(getClass(), name, "textColor", new RGBColorModel(0, 0, 0))).getColor();

        // A null font from UIManager leaves the current font in place.
        final Font f = UIManager.getFont("TableHeader.font");
        if (f != null) {
            font = f;
        }
    }

    private int width;
    private int height;
    private int minWidth;
    private int minHeight;
    private int preferredWidth;

    private Color backgroundColor;
    private Color textColor;
    private Font font;

    private String label;
    private String name;

    private RenderingHintsModel renderingHints;
}
