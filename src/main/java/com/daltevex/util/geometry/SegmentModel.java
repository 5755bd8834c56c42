package com.daltevex.util.geometry;

/**
 * A segment from point a to point b; in a Voronoi diagram, the edge dual to a Delaunay edge.
 */
public class SegmentModel implements ShapeModel {
    /**
     * The end points of the segment
     */
    PointModel a, b;

    public SegmentModel() {
    }

    /**
     * Creates a segment from a to b.
     * @param a The first end point.
     * @param b The second end point.
     */
    public SegmentModel(PointModel a, PointModel b) {
        this.a = a;
        this.b = b;
    }
}
