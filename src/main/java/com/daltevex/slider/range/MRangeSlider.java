/*
 * Draws two thumb icons on a horizontal track, with each placed at the screen position that the
 * axis maps from the model's range minimum or maximum. It can also fill a highlight band between
 * them. paintComponent sets the axis screen size to the component width before it maps any value.
 * The bounds methods call the same axis mapping, so they depend on the screen size that was last
 * set. Each thumb's vertical position is thumbFraction of the height left over after its icon.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.RangeSliderModel;
import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;

public class MRangeSlider extends JComponent {
    private boolean highlightRange;
    private Color highlightColor;
    /** Defines the vertical location of the two sliders relative to the height of the component */
    private double thumbFraction;
    private RangeSliderModel model;
    CoordinateAxisModel axis;
    private Icon minIcon;
    private Icon maxIcon;

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        final Graphics2D g2 = (Graphics2D) g;
        // This must run before the worldToScreen calls below, so that world values map across the
        // current width.
        axis.setScreenSize(getSize().width);

        //
        //  Paint selection background
        //
        if (highlightRange) {
            if (highlightColor != null) {
                g2.setColor(highlightColor);
                g2.fill(selectionBounds());
            }
        }

        int x1 = axis.worldToScreen(model.getRangeMin());
        int x2 = axis.worldToScreen(model.getRangeMax());
        // An example: with height 40, icon height 16 and thumbFraction 0.5, y1 is (int)(0.5 * 24)
        // = 12.
        int y1 = (int) (thumbFraction * (getSize().height - minIcon.getIconHeight()));
        int y2 = (int) (thumbFraction * (getSize().height - maxIcon.getIconHeight()));
        // Subtracting half the icon width centres each icon on its mapped x, so x1 = 20 with width
        // 10 paints at 18.
        minIcon.paintIcon(this, g, x1 - minIcon.getIconWidth() / 2, y1);
        maxIcon.paintIcon(this, g, x2 - maxIcon.getIconWidth() / 2, y2);
    }

    final Rectangle minThumbBounds() {
        int x = axis.worldToScreen(model.getRangeMin()) - minIcon.getIconWidth() / 2;
        int y = (int) (thumbFraction * (getSize().height - minIcon.getIconHeight()));
        return new Rectangle(x, y, minIcon.getIconWidth(), minIcon.getIconHeight());
    }

    final Rectangle maxThumbBounds() {
        int x = axis.worldToScreen(model.getRangeMax()) - maxIcon.getIconWidth() / 2;
        int y = (int) (thumbFraction * (getSize().height - maxIcon.getIconHeight()));
        return new Rectangle(x, y, maxIcon.getIconWidth(), maxIcon.getIconHeight());
    }

    private Rectangle selectionBounds() {
        Rectangle r1 = minThumbBounds();
        Rectangle r2 = maxThumbBounds();
        // For even icon widths the band starts at the min thumb's centre and is x2 - x1 wide, so
        // x1 = 20 and x2 = 80 give x = 20 and width 60. Its y and height come from the min thumb
        // only.
        return new Rectangle(
                r1.x + r1.width - minIcon.getIconWidth() / 2, r1.y,
                r2.x - (r1.x + r1.width) + maxIcon.getIconWidth(), r1.height);
    }

    @Override
    public Dimension getPreferredSize() {
        // Only the larger icon's width and height are asked for, so no track length is requested.
        return new Dimension(
                Math.max(minIcon.getIconWidth(), maxIcon.getIconWidth()),
                Math.max(minIcon.getIconHeight(), maxIcon.getIconHeight()));
    }

    enum Cursor {
        Min,
        Max,
        Range
    }
}
