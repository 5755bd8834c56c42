package com.daltevex.drawing.axis;

import java.awt.Graphics;

/**
 * Renders an axis onto a graphics context.
 */
public interface AxisRenderer {

    /**
     * Renders the axis line on a given side and, if requested, a shape
     * representing the axis range relative to the given range minimum and maximum.
     * @param graphics the graphics context
     * @param side the side
     * @param rangeVisible whether a range should be rendered
     * @param rangeMin range minimum
     * @param rangeMax range maximum
     * @param min the padding in pixels at the start of the axis
     * @param max the padding in pixels at the end of the axis
     */
    void drawRange(Graphics graphics, int side, boolean rangeVisible, double rangeMin, double rangeMax, int min, int max);

    /**
     * Renders ticks on a given side of the axis.
     * @param graphics the graphics context
     * @param side the side
     */
    void drawTicks(Graphics graphics, int side);

    /**
     * Renders tick labels on a given side of the axis.
     * @param side the side
     */
    void drawLabels(Graphics graphics, int side);
}
