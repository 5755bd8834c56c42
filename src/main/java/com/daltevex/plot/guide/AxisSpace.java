package com.daltevex.plot.guide;

/**
 * Used to reserve space in a plot for an axis.
 */
class AxisSpace {

    /**
     * The space.
     */
    private double bottom = 0.0;

    /**
     * The space.
     */
    private double left = 0.0;

    /**
     * Creates a new space allocator.
     */
    AxisSpace() {
    }

    double getBottom() {
        return this.bottom;
    }

    double getLeft() {
        return left;
    }

    /**
     * Adds space to a specified edge.
     *
     * @param space the space (measured in Java2D units).
     * @param edge  the edge.
     */
    void addSpace(final double space, final RectangleEdge edge) {
        assert edge != null;

        if (edge == RectangleEdge.Top) {
        } else if (edge == RectangleEdge.Bottom) {
            bottom = bottom + space;
        } else if (edge == RectangleEdge.Left) {
            left = left + space;
        } else if (edge == RectangleEdge.Right) {
        }
    }

}
