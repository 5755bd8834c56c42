/*
 * Draws tick marks and numeric labels for a vertical coordinate axis whose world range comes from
 * a CoordinateAxisModel. On each paint the model's world bounds are ordered and pushed into a
 * lazily built NumberAxis, which computes the ticks; each tick's value is then mapped to a pixel
 * row through the axis model, not through the NumberAxis. The side setting picks which edge of the
 * component the marks and labels hug. reserveSpace uses the same NumberAxis to tell a layout how
 * wide the guide needs to be.
 */
package com.daltevex.plot.guide;

import com.daltevex.plot.AxisPlotPanel;
import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

/**
 * A Guide object used to draw tick and labels for a coordinate axis.
 */

public class YNumberCoordinateAxisGuide extends Guide {

    public enum Type {
        Left,
        Right
    }

    private Type side;

    private CoordinateAxisModel axisModel;

    private NumberAxis axis;

    AxisPlotPanel plotPanel;

    private NumberFormat numberFormat;

    private Color tickColor;

    private boolean drawBorder;

    private Color borderColor;

    private Color textColor;

    /**
     * Asks the NumberAxis how much space it needs on its left edge for the given bounds and
     * returns that width; with no Graphics to measure text it reserves nothing.
     */
    public double reserveSpace(Graphics2D g, Rectangle bounds) {
        if (g != null) {
            final AxisSpace space = new AxisSpace();
            getAxis().reserveSpace(g, bounds, RectangleEdge.Left, space);
            return space.getLeft();
        } else {
            return 0.0;
        }

    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        Dimension size = getSize();

        // Draw ticks
        if (axisModel != null) {
            // The model's bounds may be stored in either order, so they are sorted here; an empty
            // or inverted range (min equal to max) skips tick drawing but still allows the border.
            final double min = Math.min(axisModel.getWorldMin(), axisModel.getWorldMax());
            final double max = Math.max(axisModel.getWorldMin(), axisModel.getWorldMax());
            if (min < max) {
                final Graphics2D g2 = (Graphics2D) g;
                final Rectangle2D.Float area = new Rectangle2D.Float(0, 0, getWidth(), getHeight());
                getAxis().setRange(min, max);

                // Ticks are laid out against the whole component as the area, but their positions
                // come from axisModel.worldToScreen, so the axis model must map world values into
                // this component's height.
                List ticks = getAxis().computeTicks(g2, area, RectangleEdge.Left);
                for (Iterator iterator = ticks.iterator(); iterator.hasNext();) {
                    NumberTick tick = (NumberTick)iterator.next();
                    final int y = axisModel.worldToScreen(tick.getValue());
                    g2.setColor(tickColor);
                    // Right draws the 5-pixel mark at x 0 to 5 and Left draws it at the right
                    // edge, so the marks always sit on the side facing the plot.
                    switch (side) {
                        case Right:
                            g2.drawLine(0, y, 5, y);
                            break;
                        case Left:
                            g2.drawLine(size.width - 5, y, size.width, y);
                            break;
                    }

                    g2.setColor(textColor);
                    String text = tick.getText();
                    final FontMetrics fontMetrics = g2.getFontMetrics();
                    final int width = fontMetrics.stringWidth(text);

                    switch (side) {
                        case Right:
                            // Adding half the ascent centres the text on the tick: with ascent 10
                            // the baseline is y + 5. For Left the text is right-aligned 7 pixels
                            // in, so with width 60 and a 20-pixel label it starts at x 33.
                            g2.drawString(text, 7, y + (fontMetrics.getAscent() >> 1));
                            break;
                        case Left:
                            g2.drawString(text, size.width - width - 7, y + (fontMetrics.getAscent() >> 1));
                            break;
                    }
                }
            }
        }

        if (drawBorder) {
            g.setColor(borderColor);
            // Width and height are reduced by one because drawRect covers one extra pixel in each
            // direction.
            g.drawRect(0, 0, size.width - 1, size.height - 1);
        }

    }

    /**
     * Builds the NumberAxis on first use; the number format is copied only at that moment, so a
     * format assigned later is not picked up by an existing axis.
     */
    private NumberAxis getAxis() {
        if (axis == null) {
            axis = new NumberAxis();
            axis.setTickLabelFont(new Font("Tahoma", Font.PLAIN, 10));
            if (numberFormat != null) {
                axis.setNumberFormat(numberFormat);
            }
        }
        return axis;
    }

}
