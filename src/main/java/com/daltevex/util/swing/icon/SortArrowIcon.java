/*
 * Paints a filled triangle in the given color spanning width by height, pointing up when ascending
 * and down otherwise.
 */
package com.daltevex.util.swing.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.swing.Icon;

/**
 * Sort arrow.
 *
 */
public class SortArrowIcon implements Icon {

    private boolean ascending;
    private int width;
    private int height;

    Color color;

    public int getIconWidth() {
        return width;
    }

    public int getIconHeight() {
        return height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g;
        g.setColor(color);

        // Column of the apex; width 9 gives m = 4.
        int m = width / 2;

        if (ascending) {
            Polygon p = new Polygon();
            p.addPoint(m + x, y);
            p.addPoint(x, height + y);
            p.addPoint(width + x, height + y);
            g2.fill(p);
        } else {
            Polygon p = new Polygon();
            // The descending base starts one pixel below y.
            p.addPoint(x, y + 1);
            p.addPoint(width + x, y + 1);
            p.addPoint(m + x, height + y);
            g2.fill(p);
        }
    }
}
