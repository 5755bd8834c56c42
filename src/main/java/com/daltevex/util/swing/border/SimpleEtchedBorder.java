/*
 * Etched-line border: each edge is a shadow line paired with a highlight line one pixel away. The
 * top edge is split into two segments around an opening at x that is gap wide. Colors left null
 * are resolved on each paint, and the insets grow with thickness.
 */
package com.daltevex.util.swing.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class SimpleEtchedBorder extends AbstractBorder {


    public SimpleEtchedBorder() {
        this(1);
    }


    public SimpleEtchedBorder(int thickness) {
        this(thickness, null, null);
    }


    /**
     * Null colors stay null here; paintBorder then uses black for the shadow and a brighter copy
     * of the component's background for the highlight.
     */
    public SimpleEtchedBorder(int aThickness, Color shadowColor, Color
            highlightColor) {
        this.thickness = aThickness;
        this.shadowColor = shadowColor;
        this.highlightColor = highlightColor;
    }


    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int w = width;
        int h = height;

        g.translate(x, y);

        Color bgColor = c.getBackground();
        Color shadow = shadowColor != null ? shadowColor : Color.black;
        Color highlight = highlightColor != null ? highlightColor : bgColor.brighter();
        g.setColor(shadow);
        // Left edge: shadow at column inset, with the highlight one column to the right and one
        // pixel shorter at each end.
        g.drawLine(inset, inset, inset, h - inset - 2);
        g.setColor(highlight);
        g.drawLine(inset + 1, inset + 1, inset + 1, h - inset - 3);

        g.setColor(shadow);
        // Right and bottom edges put the shadow one pixel inside the highlight, so the highlight
        // takes the outermost column and row.
        g.drawLine(w - inset - 2, inset, w - inset - 2, h - inset - 2);
        g.setColor(highlight);
        g.drawLine(w - inset - 1, inset, w - inset - 1, h - inset - 1);

        g.setColor(shadow);
        g.drawLine(inset, h - inset - 2, w - inset - 2, h - inset - 2);
        g.setColor(highlight);
        g.drawLine(inset, h - inset - 1, w - inset - 1, h - inset - 1);

        g.setColor(shadow);
        g.drawLine(inset, inset, x - inset / 2, inset);
        g.drawLine(x + gap + inset / 2, inset, w - inset - 2, inset);
        g.setColor(highlight);
        g.drawLine(inset + 1, inset + 1, x - inset / 2, inset + 1);
        g.drawLine(x + gap + inset / 2, inset + 1, w - inset - 3, inset + 1);

        g.translate(-x, -y);
    }


    public Insets getBorderInsets(Component c) {
        // Each side is twice the thickness, so thickness 1 gives 2 pixels.
        return new Insets(2 * thickness, 2 * thickness, 2 * thickness, 2 * thickness);
    }

    public Insets getBorderInsets(Component c, Insets newInsets) {
        newInsets.bottom = 2 * thickness;
        newInsets.right = 2 * thickness;
        newInsets.top = 2 * thickness;
        newInsets.left = 2 * thickness;
        return newInsets;
    }


    public boolean isBorderOpaque() {
        return true;
    }

    // ######################################################################
    // Attributes
    // ######################################################################

    protected int thickness;
    protected Color shadowColor;
    protected Color highlightColor;

    /**
     * Both start at 0 and are visible within the package; inset moves every line inward and gap
     * sets the width of the top opening.
     */
    int inset = 0;
    int gap = 0;

}
