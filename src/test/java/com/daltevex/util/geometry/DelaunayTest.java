/*
 * Triangulates the four corners and the centre of a 10-by-10 square, collects the Voronoi segments
 * by traversing from the current triangle, and checks the cell of the centre. Built from the
 * centre's segments and sorted, that cell is the diamond through the midpoints of the square's
 * sides.
 */
package com.daltevex.util.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DelaunayTest {

    @Test
    public void voronoiCellOfTheCentreOfASquareIsADiamond() {
        ExtendedDelaunay delaunay = new ExtendedDelaunay();
        double[][] points = {{0, 0}, {10, 0}, {10, 10}, {0, 10}, {5, 5}};
        for (double[] point : points) {
            delaunay.addPoint(new PointModel(point[0], point[1]));
        }
        delaunay.currentTriangle.traverse(new ConvertToVoronoi.SegmentCollector());

        // All five points are in layer 0 in the order they were added, so index 0 is the corner
        // (0,0) and index 4 is the centre.
        assertEquals(points.length, delaunay.layers.layerSize(0));
        PointModel corner = (PointModel) delaunay.layers.getShape(0, 0);
        assertEquals(3, corner.segmentCount());
        PointModel centre = (PointModel) delaunay.layers.getShape(0, 4);
        VoronoiPointModel cell = new VoronoiPointModel(centre);
        for (int i = 0; i < centre.segmentCount(); i++) {
            cell.addSegment(centre.getSegment(i));
        }
        cell.sortVertices();
        // Each vertex is the circumcentre of a triangle that contains the centre; for example,
        // (0,0), (0,10) and (5,5) give (0,5).
        assertEquals("0.0,5.0;5.0,10.0;10.0,5.0;5.0,0.0", cell.toString());
    }
}
