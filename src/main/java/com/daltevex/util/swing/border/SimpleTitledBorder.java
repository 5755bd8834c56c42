/*
 * Draws an etched border shifted down by half a line, so its top edge runs through the middle of
 * the title text. The title width plus four pixels becomes the inherited gap, and the top inset
 * reserves a full line height.
 */
package com.daltevex.util.swing.border;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * An etched border with a title on its top line, drawn in the gap the etched border leaves open.
 */
public class SimpleTitledBorder extends SimpleEtchedBorder {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        final FontMetrics fm = c.getFontMetrics(c.getFont());
        final int half = fm.getHeight() / 2;
        // Recomputed on each paint since title or font may change; with no title the gap is zero.
        gap = title != null ? fm.stringWidth(title) + 4 : 0;
        super.paintBorder(c, g, x, y + half, width, height - half);
        if (title != null) {
            g.setFont(c.getFont());
            g.setColor(c.getForeground());
            // Example: line height 16, ascent 12: the border line sits 8 pixels down, the baseline
            // at 12.
            g.drawString(title, x + 2, y + fm.getAscent());
        }
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    @Override
    public Insets getBorderInsets(Component c, Insets newInsets) {
        super.getBorderInsets(c, newInsets);
        // Replaces whatever top inset the etched border set.
        newInsets.top = c.getFontMetrics(c.getFont()).getHeight();
        return newInsets;
    }
}
