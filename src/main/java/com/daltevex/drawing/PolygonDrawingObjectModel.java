/*
 * Keeps a polygon as parallel x and y arrays, of which only the first pointCount entries are
 * treated as points.
 */
package com.daltevex.drawing;

public class PolygonDrawingObjectModel extends AbstractDrawingObjectModel {
    private double[] xs;
    private double[] ys;
    private int pointCount;


    /** Returns a string description of this model. */
    @Override
    public String toString() {
        String text = "Polygon: ";
        for (int i = 0; i < pointCount; i++) {
            text = text + "[" + xs[i] + "," + ys[i] + "]";
            // The comma is skipped after the last point, so two points give "Polygon:
            // [1.0,2.0],[3.0,4.0]" and zero points give just the prefix.
            if (i < pointCount - 1) text = text + ",";
        }
        return text;
    }
}
