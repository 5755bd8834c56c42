package com.daltevex.plot.guide;

/**
 * The edge of a rectangle an axis is drawn along.
 */
enum RectangleEdge {
    Top,
    Bottom,
    Left,
    Right
}
