/*
 * Holds an axis label and tick-label styling, with fixed defaults set in the constructor; only the
 * tick label font can change afterwards. getLabelBounds measures the label text in the label font
 * and pads it by the label insets. For axes on the left or right edge it also turns the box a
 * quarter turn to match vertical text. Subclasses supply the tick list through getTicks.
 */
package com.daltevex.plot.guide;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jfree.text.TextUtilities;
import org.jfree.ui.RectangleInsets;

abstract class Axis {

    private final static Font defaultLabelFont = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    private final static RectangleInsets defaultLabelInsets = new RectangleInsets(3.0, 3.0, 3.0, 3.0);

    private final static Font defaultTickLabelFont = new Font(Font.SANS_SERIF, Font.PLAIN, 10);

    /**
     * Tick labels get 2 units of padding above and below and 4 to the left and right, in the top,
     * left, bottom, right order of RectangleInsets.
     */
    private final static RectangleInsets defaultTickLabelInsets = new RectangleInsets(2.0, 4.0, 2.0, 4.0);

    /**
     * 是否显示坐标轴
     */
    private final boolean visible;

    /**
     * 坐标轴的名称
     */
    private final String label;

    private final Font labelFont;

    private final RectangleInsets labelInsets;

    /**
     * Label rotation in radians, fixed at 0, so the only rotation getLabelBounds applies is the
     * quarter turn for side edges.
     */
    private final double angle;

    private final boolean tickLabelVisible;

    private Font tickLabelFont;

    private final RectangleInsets tickLabelInsets;

    /**
     * Creates a new axis with a label set to the specified text.
     *
     * @param label the axis label (<code>null</code> permitted).
     */
    Axis(final String label) {
        this.label = label;

        labelFont = defaultLabelFont;
        labelInsets = defaultLabelInsets;
        angle = 0;
        visible = true;
        tickLabelVisible = true;
        tickLabelFont = defaultTickLabelFont;
        tickLabelInsets = defaultTickLabelInsets;
    }

    Font getTickLabelFont() {
        return tickLabelFont;
    }

    RectangleInsets getTickLabelInsets() {
        return tickLabelInsets;
    }

    boolean isTickLabelVisible() {
        return tickLabelVisible;
    }

    boolean isVisible() {
        return visible;
    }

    Rectangle2D getLabelBounds(final Graphics2D g, final RectangleEdge edge) {
        Rectangle2D rectangle = new Rectangle2D.Double();
        // A null or empty label yields an empty rectangle at the origin before g is touched; any
        // other label needs a non-null g for its font metrics.
        if (label == null || label.isEmpty()) {
            return rectangle;
        }

        Rectangle2D r = TextUtilities.getTextBounds(label, g, g.getFontMetrics(labelFont));
        // Padding by the 3-unit label insets grows a 50×14 text box to 56×20.
        r = labelInsets.createOutsetRectangle(r);

        double angle = this.angle;
        if (edge == RectangleEdge.Left || edge == RectangleEdge.Right) {
            // Turning by −π/2 around the box centre swaps width and height, so a 56×20 box becomes
            // 20×56 for Left or Right.
            angle -= Math.PI / 2;
        }

        AffineTransform t = AffineTransform.getRotateInstance(angle, r.getCenterX(), r.getCenterY());
        Shape labelBounds = t.createTransformedShape(r);
        return labelBounds.getBounds2D();
    }

    /**
     * 获取坐标轴中的刻度
     */
    protected abstract List getTicks(Graphics2D g2, Rectangle2D dataArea, RectangleEdge edge);


    /**
     * Sets the font for the tick labels.
     *
     * @param font the font (<code>null</code> not permitted).
     */
    void setTickLabelFont(final Font font) {

        assert font != null;
        // The field is replaced only when the new font differs by equals.
        if (!this.tickLabelFont.equals(font)) {
            this.tickLabelFont = font;
        }
    }

}
