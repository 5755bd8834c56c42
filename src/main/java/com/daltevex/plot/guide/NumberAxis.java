/*
 * Numeric axis that derives its ticks from a min/max range and the size of the drawing area, and
 * reports the space its label and tick labels need on one edge. computeTicks aims for one tick per
 * two font line heights, rounds the step up to 1, 2, 5 or 10 times a power of ten, and places
 * ticks on whole multiples of that step. reserveSpace measures those same ticks to find the widest
 * or tallest label.
 */
package com.daltevex.plot.guide;

import org.jfree.ui.RectangleInsets;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * An axis for numbers, with ticks at 1, 2 or 5 times a power of ten between its minimum and maximum.
 */
class NumberAxis extends Axis {

    private double min;

    private double max;

    private NumberFormat numberFormat = NumberFormat.getNumberInstance();

    NumberAxis() {
        super(null);
    }

    void setNumberFormat(final NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    void setRange(final double min, final double max) {
        this.min = min;
        this.max = max;
    }

    private static boolean isVertical(final RectangleEdge edge) {
        return edge == RectangleEdge.Left || edge == RectangleEdge.Right;
    }

    /**
     * Spaces the ticks so that each label has about two label heights along the axis.
     */
    List<NumberTick> computeTicks(final Graphics2D g, final Rectangle2D dataArea, final RectangleEdge edge) {
        final List<NumberTick> ticks = new ArrayList<NumberTick>();
        // An empty or reversed range, or NaN bounds, gives no ticks; this also keeps a zero or
        // negative raw step away from log10.
        if (!(max > min)) {
            return ticks;
        }
        final FontMetrics fm = g.getFontMetrics(getTickLabelFont());
        final double length = isVertical(edge) ? dataArea.getHeight() : dataArea.getWidth();
        // The axis is split into at least two intervals, however short it is.
        final int count = Math.max(2, (int) (length / (2 * fm.getHeight())));
        final double raw = (max - min) / count;
        final double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        // The loop tries 5, 2 and 1 in order and keeps the last factor whose step reaches raw.
        // Example: raw 23 with magnitude 10 gives 50, and raw 20 gives 20. If no factor reaches
        // raw, the step falls back to 10 times magnitude, e.g. raw 7 gives magnitude 1 and step
        // 10.
        double step = 10 * magnitude;
        for (double f : new double[] {5, 2, 1}) {
            if (f * magnitude >= raw) {
                step = f * magnitude;
            }
        }
        // Ticks fall on multiples of step inside the range, e.g. min 3, max 97 and step 20 give
        // 20, 40, 60 and 80.
        final long first = (long) Math.ceil(min / step);
        final long last = (long) Math.floor(max / step);
        for (long i = first; i <= last; i++) {
            // Each value is computed as i*step rather than by summing, so rounding errors do not
            // accumulate from tick to tick.
            ticks.add(new NumberTick(i * step, numberFormat.format(i * step)));
        }
        return ticks;
    }

    @Override
    protected List getTicks(final Graphics2D g2, final Rectangle2D dataArea, final RectangleEdge edge) {
        return computeTicks(g2, dataArea, edge);
    }

    /**
     * Adds the label and the widest (or tallest) tick label with their insets to the space on the given edge.
     */
    void reserveSpace(final Graphics2D g, final Rectangle2D plotArea, final RectangleEdge edge, final AxisSpace space) {
        // A hidden axis reserves no space.
        if (!isVisible()) {
            return;
        }
        final boolean vertical = isVertical(edge);
        final Rectangle2D labelBounds = getLabelBounds(g, edge);
        double tickSpace = 0.0;
        if (isTickLabelVisible()) {
            final FontMetrics fm = g.getFontMetrics(getTickLabelFont());
            final RectangleInsets insets = getTickLabelInsets();
            for (NumberTick tick : computeTicks(g, plotArea, edge)) {
                // A vertical axis places tick labels beside it, so their width plus the left and
                // right insets counts; a horizontal axis needs one line height plus the top and
                // bottom insets.
                final double size = vertical
                        ? fm.stringWidth(tick.getText()) + insets.getLeft() + insets.getRight()
                        : fm.getHeight() + insets.getTop() + insets.getBottom();
                tickSpace = Math.max(tickSpace, size);
            }
        }
        // The label's extent across the axis plus the largest tick label size is added to the
        // edge; hidden tick labels add nothing.
        space.addSpace((vertical ? labelBounds.getWidth() : labelBounds.getHeight()) + tickSpace, edge);
    }
}
