/*
 * Draws a vertical axis for an AxisView: the axis line and an optional range trapezoid, bare
 * ticks, or number labels with major and minor ticks. Side 3 puts everything at the left edge of
 * the view; any other side mirrors it to the right edge. Tick positions come from the model's
 * values mapped through the coordinate system's yToPixel. Label layout always keeps the first and
 * last labels and thins the labels between them so they do not overlap. trapezoidColor is filled
 * in by the static loadTrapezoidColor helper.
 */
package com.daltevex.drawing.axis;

import com.daltevex.color.ColorModel;
import com.daltevex.drawing.coordinate.CoordinateSystemModel;
import com.daltevex.resources.properties.PropertiesModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * An axis renderer for a vertical axis.
 */

public class VerticalAxisRenderer implements AxisRenderer {
    private AxisModel axisModel;
    private AxisView axisView;
    private Color trapezoidColor;


    /**
     * {@inheritDoc}
     * @param g {@inheritDoc}
     * @param side {@inheritDoc}
     * @param reversed {@inheritDoc}
     * @param rangeMin {@inheritDoc}
     * @param rangeMax {@inheritDoc}
     * @param p1 {@inheritDoc}
     * @param p2 {@inheritDoc}
     */
    @Override
    public void drawRange(Graphics g, int side, boolean reversed, double rangeMin, double rangeMax, int p1, int p2) {
        Dimension size = axisView.getSize();

        // Builds a trapezoid whose full-height edge lies on the axis line and whose opposite edge
        // spans where the coordinate system's y min and max fall within [rangeMin, rangeMax].
        // Example: height 200, p1 = p2 = 10, range 0 to 100, y min 25: 0.25 × 180 = 45, plus 10 is
        // 55, flipped to 200 − 55 = 145; y max 75 ends at 55.
        if (reversed) {
            CoordinateSystemModel coordinateSystem = axisModel.getCoordinateSystem();
            int[] xs = new int[4];
            int[] ys = new int[4];
            xs[0] = 0;
            ys[0] = 0;
            xs[1] = 0;
            ys[1] = size.height - 1;
            xs[2] = size.width - 1;
            ys[2] = (int) (((coordinateSystem.getYMin() - rangeMin) / (rangeMax - rangeMin)) * (size.height - p2 - p1));
            ys[2] += p1;
            // Screen y grows downward, so the scaled offset is measured up from the bottom edge.
            ys[2] = size.height - ys[2];
            xs[3] = size.width - 1;
            ys[3] = (int) (((coordinateSystem.getYMax() - rangeMin) /(rangeMax - rangeMin)) * (size.height - p2 - p1));
            ys[3] += p1;
            ys[3] = size.height - ys[3];

            // side 4 is the right side
            if (side == 4) {
                for (int i = 0; i < 4; i++) {
                    xs[i] = size.width - 1 - xs[i];
                }
            }

            g.setColor(trapezoidColor);
            g.fillPolygon(xs, ys, 4);
        }

        g.setColor(Color.black);

        // side 3 is the left side
        int x = side == 3 ? 0 : size.width - 1;
        g.drawLine(x, 0, x, size.height - 1);
    }

    /**
     * {@inheritDoc}
     * @param g {@inheritDoc}
     * @param side {@inheritDoc}
     */
    @Override
    public void drawTicks(Graphics g, int side) {
        CoordinateSystemModel coordinateSystem = axisModel.getCoordinateSystem();
        double[] values = axisModel.getValues();

        g.setColor(Color.black);

        final int tickLength = 5;
        int x1, x2;
        Dimension size = axisView.getSize();

        // Ticks are 5 pixels long and start at the edge on the axis side: x 0 to 4 on the left,
        // width − 5 to width − 1 on the right.
        if (side == 3) {
            x1 = 0;
            x2 = tickLength - 1;
        } else {
            x1 = size.width - tickLength;
            x2 = size.width - 1;
        }

        for (int i = 0; i < values.length; i++) {
            int y1 = coordinateSystem.yToPixel(values[i]);
            g.drawLine(x1, y1, x2, y1);
        }
    }


    /**
     * {@inheritDoc}
     * @param g {@inheritDoc}
     * @param side {@inheritDoc}
     */
    @Override
    public void drawLabels(Graphics g, int side) {
        final int labelDigits = axisView.getLabelDigits();
        final String f = "#########################################################";
        
        double[] values = axisModel.getValues();

        int digits = 1;
        int exponent = 0;
        // digits ends as the widest integer part (at least 1), and exponent as the decade exponent
        // with the largest magnitude; Math.abs of Integer.MIN_VALUE stays negative, so a zero
        // value never replaces the current exponent.
        for (int i = 0; i < values.length; i++) {
            int l = String.valueOf((int) Math.abs(values[i])).length();
            if (l > digits) digits = l;

            int e = exponentOf(values[i]);
            if (Math.abs(e) > Math.abs(exponent)) {
                exponent = e;
            }
        }

        String numberFormatPattern;
        // Scientific notation is chosen when the numbers would not fit in labelDigits characters:
        // with labelDigits 6, a value of 123456 has 7 > 6 and gets "0.##E0", printing 1.23E5;
        // values 5 to 45 get "0.##", printing 12.5.
        if (exponent >= 0 && digits + 1 > labelDigits || exponent < 0 && (-exponent) + 3 > labelDigits) {

            final int widthFraction = labelDigits - 4;
            if (widthFraction > 0) {
                numberFormatPattern = "0." + f.substring(0, widthFraction) + "E0";
            } else {
                numberFormatPattern = "0E0";
            }
        } else {
            final int widthFraction = labelDigits - digits - 2;
            if (widthFraction > 0) {
                numberFormatPattern = "0." + f.substring(0, widthFraction);
            } else {
                numberFormatPattern = "0";
            }
        }


        // The number instance follows the default locale, so the decimal separator comes from that
        // locale's symbols.
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance();
        numberFormat.applyPattern(numberFormatPattern);

        CoordinateSystemModel coordinateSystem = axisModel.getCoordinateSystem();

        String[] labels = new String[values.length];
        int[] labelYs = new int[values.length];

        for (int i = 0; i < values.length; i++) {
            labels[i] = numberFormat.format(values[i]);
            labelYs[i] = coordinateSystem.yToPixel(values[i]);
        }

        final int n = 2;        // minimum space between labels

        FontMetrics f0 = g.getFontMetrics();

        // With ascent 12: t = 4 moves the baseline down so the label sits centred on its tick, and
        // a = 8 is the height each label claims; a tiny font clamps both to 0.
        int t = f0.getAscent() / 2 - n;       // half the height of a label
        int a = f0.getAscent() - 2 * n;    // label height without margins
        if (a < 0) {
            t = 0;
            a = 0;
        }
        
        Dimension size = axisView.getSize();

        final int arm0 = 5;
        final int arm1 = 2;
        int m0, m1;
        int l0, l1;
        // Major ticks, drawn with labels, are 5 pixels long; minor ticks, drawn for every inner
        // value, are 2 pixels long; both sit against the axis edge.
        if (side == 3) {
            m0 = 0;
            m1 = arm0 - 1;
            l0 = 0;
            l1 = arm1 - 1;
        } else {
            m0 = size.width - arm0;
            m1 = size.width - 1;
            l0 = size.width - arm1;
            l1 = size.width - 1;
        }

        int used0 = a;

        int used1 = 0;
        
        // print first tick
        g.setColor(Color.black);
        if (labels.length > 0) {
            int x = labelX(side, g, labels, 0);
            int y0 = labelYs[0];
            int y1 = y0 + t;

            // The first label's baseline is clamped to the bottom edge; used0 then marks that
            // label's top.
            if (y1 > size.height - 1) y1 = size.height - 1;

            g.drawString(labels[0], x, y1);
            g.drawLine(m0, y0, m1, y0);
            used0 = y1 - (a - 1);
        }

        // print last tick
        if (labels.length > 0) {
            int x = labelX(side, g, labels, labels.length - 1);
            int y0 = labelYs[values.length - 1];
            int y1 = y0 + t;

            // The last label is pushed down so its top stays at or below 0; used1 marks its
            // baseline.
            if (y1 - a < 0) y1 = a;
            used1 = y1;

            g.drawString(labels[labels.length - 1], x, y1);
            g.drawLine(m0, y0, m1, y0);
        }

        // print in-between ticks
        final int available = used0 - used1 + 1;                // pixels available for labels
        // Inner labels share the pixels between used1 and used0 at a + 2 pixels each: 100 pixels
        // with a = 8 fits 10, so 22 labels (20 inner) give skip 2 and label indices 2, 4, …, 20.
        final int capacity = available / (a + 2);           // capacity of non-last and non-first labels
        if (capacity > 0) {
            int skip = (int) Math.ceil((double) (labels.length - 2) / capacity);

            if (skip < 1) skip = 1;

            for (int i = skip; i < values.length - 1; i += skip) {
                int x = labelX(side, g, labels, i);
                int y0 = labelYs[i];
                int y1 = y0 + t;

                // An inner label is drawn only if it stays more than one pixel clear of both end
                // labels; otherwise even its major tick is left out.
                if (y1 < used0 - 1 && y1 - (a - 1) > used1 + 1) {
                    g.drawString(labels[i], x, y1);
                    g.drawLine(m0, y0, m1, y0);
                }
            }
        }

        // print rest of ticks
        for (int i = 1; i < values.length - 1; i++) {
            int y0 = labelYs[i];
            g.drawLine(l0, y0, l1, y0);
        }
    }


    /**
     * Floor of log10 of the magnitude: 450 gives 2, 0.034 gives -2; for zero the logarithm is
     * negative infinity and the cast yields Integer.MIN_VALUE.
     */
    private int exponentOf(double value) {
        final double gf = 1/Math.log(10.0);
        return (int) Math.floor(Math.log(Math.abs(value)) * gf);
    }

    private int labelX(int side, Graphics g, String[] labels, int index) {
        final int spaceBetweenAxisAndLabel = 10;
        Dimension size = axisView.getSize();

        int x;
        // Left-side labels start 10 pixels in; right-side labels are measured with the graphics'
        // current font and right-aligned so they end 10 pixels before the right edge.
        if (side == 3) {
            x = spaceBetweenAxisAndLabel;
        } else {
            int labelWidth = g.getFontMetrics().stringWidth(labels[index]);
            x = size.width - 1 - spaceBetweenAxisAndLabel - labelWidth;
        }
        return x;
    }


    private void loadTrapezoidColor(PropertiesModel properties) {
        // Does nothing for null properties; otherwise the rangeTrapezoidColor entry must be a
        // ColorModel, and it sets the color used to fill the range trapezoid.
        if (properties != null) trapezoidColor = ((ColorModel) properties.getProperty(getClass(), "rangeTrapezoidColor")).getColor();
    }

    /**
     * Lets code in the same package load the color into a given renderer.
     */
    static void loadTrapezoidColor(VerticalAxisRenderer renderer, PropertiesModel properties) {
        renderer.loadTrapezoidColor(properties);
    }
}
