/*
 * UI delegate that paints a ColormapView as an optional label row above an optional color bar. The
 * labels show the formatted minimum at the left and the maximum right-aligned. Each column of the
 * bar takes the color map's color for a value interpolated across the width. Size queries add the
 * 24-pixel bar to the font's line height, and each part counts as 0 when hidden.
 */
package com.daltevex.util.swing.colormap;

import com.daltevex.colormap.ColorMap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.Format;
import java.text.NumberFormat;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;

public class BasicColormapUI extends ColormapUI  {

    public void paint(Graphics g, JComponent c) {
        Graphics2D g2 = (Graphics2D)g;

        ColormapView demo = (ColormapView)c;
        // Nothing is painted, not even the labels, while the view has no color map.
        if (demo.getColorMap() == null)
            return;
    	
        int top = 0;
        if (demo.isLabelVisible()) {
            Format format = demo.getFormat();
            if (format == null) {
                // Without a format from the view, the default locale's NumberFormat is used.
                format = NumberFormat.getInstance();
            }
            String labelMin = format.format(demo.getMinimum());
            String labelMax = format.format(demo.getMaximum());

            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            final Font font = c.getFont();
            FontMetrics fm = c.getFontMetrics(font);

            int stringWidth = fm.stringWidth(labelMax);
            int xPos = 0;
            int yPos = 0;
            g.drawString(labelMin, xPos, yPos+fm.getLeading()+fm.getAscent());
            xPos = demo.getWidth() - stringWidth;
            g.drawString(labelMax, xPos, yPos+fm.getLeading()+fm.getAscent());
            // The bar starts below the label row, so top holds the row height, or 0 when labels
            // are hidden.
            top = fm.getHeight();
        }

        if (demo.isBarVisible()) {
            ColorMap model = demo.getColorMap();
            if (model != null) {
                Dimension dim = demo.getSize();
                double nx = dim.width;
                double xRange = demo.getMaximum() - demo.getMinimum();

                // With a zero range every column would map to the same value, so the bar is filled
                // with the minimum's color in one rectangle.
                if (xRange == 0.0d) {
                    g.setColor((Color)model.getColor(demo.getMinimum()).getNativeColor());
                    g.fillRect(0, top, dim.width, dim.height - top);
                } else {
                    // With an interval the exact value is looked up; without one it is rounded to
                    // an int first. Column ix maps to minimum + range * ix / (width - 1): with
                    // width 101, minimum 0 and maximum 10, column 50 gets 5.0 and the last column
                    // gets the maximum.
                    if (model.getInterval() != null)  {
                        for (int ix = 0; ix < nx; ix++) {
                            g.setColor((Color)model.getColor(demo.getMinimum() + (xRange * ix) / (nx - 1.0d)).getNativeColor());
                            g.fillRect(ix, top, 1, dim.height - top);
                        }
                    } else {
                        for (int ix = 0; ix < nx; ix++) {
                            g.setColor((Color)model.getColor((int)Math.round(demo.getMinimum() + (xRange * ix) / (nx - 1.0d))).getNativeColor());
                            g.fillRect(ix, top, 1, dim.height - top);
                        }
                    }
                }
            }
        }
    }

    public void installUI(JComponent c) {
        LookAndFeel.installColorsAndFont(c, "Label.background", "Label.foreground", "Label.font");
    }

    public Dimension getPreferredSize(JComponent c) {
        // A width of -1 leaves the width to the layout; the height stacks the bar and the label
        // row.
        return new Dimension(-1, getBarHeight(c) + getLabelHeight(c));
    }

    public Dimension getMaximumSize(JComponent c) {
        return new Dimension(Integer.MAX_VALUE, getBarHeight(c) + getLabelHeight(c));
    }

    public int getLabelHeight(JComponent c) {
        if (((ColormapView)c).isLabelVisible()) {
            FontMetrics metrics = c.getFontMetrics(c.getFont());
            return metrics.getHeight();
        } else {
            return 0;
        }
    }

    public int getBarHeight(JComponent c) {
        if (((ColormapView)c).isBarVisible()) {
            return 24;
        } else {
            return 0;
        }
    }

}
