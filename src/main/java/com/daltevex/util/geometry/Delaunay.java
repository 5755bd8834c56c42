package com.daltevex.util.geometry;

import java.awt.Color;

/**
 * Delaunay triangulation.
 * <p/>
 * Data points are added one at a time with addPoint().
 * TriangleModel circumcircles are checked for containment and flipping is
 * done automatically to ensure that the triangulation remains Delaunay.
 *
 * @see TriangleModel
 * @see PointModel
 */
public class Delaunay {
    public void setLayerCount(int layerCount) {
        layers = new LayersModel(layerCount);
    }

    /**
     * Adds a point to the triangulation and legalizes the edges around it.
     */
    public void addPoint(PointModel pointModel) {
        layers.addShape(pointModel, 0);
        TriangleModel t = findInsertionTriangle(pointModel);
        if (t == null) {
            return;
        }
        TriangleModel first = t;
        do {
            legalizeEdge(t);
            t = t.getNeighborC();
        } while (t != first && !t.getHalfPlane());
    }

    private TriangleModel findInsertionTriangle(PointModel p) {
        pointCount = pointCount + 1;
        if (!linear) {
            TriangleModel t = currentTriangle.locate(p);
            if (t.getHalfPlane()) {
                currentTriangle = splitTriangle(t, p);
            } else {
                currentTriangle = insertIntoTriangle(t, p);
            }
            return currentTriangle;
        }
        if (pointCount == 1) {
            firstPoint = p;
            return null;
        }
        if (pointCount == 2) {
            initTriangulation(firstPoint, p);
            return null;
        }
        switch (p.pointLineTest(firstPoint, lastPoint)) {
            case 0:
                connectPoint(p, 0);
                break;
            case 1:
                currentTriangle = splitTriangle(firstHullTriangle.getNeighborA(), p);
                linear = false;
                break;
            case 2:
                currentTriangle = splitTriangle(firstHullTriangle, p);
                linear = false;
                break;
            case 3:
                connectPoint(p, 3);
                break;
            case 4:
                connectPoint(p, 4);
                break;
            default:
                break;
        }
        return null;
    }

    private void connectPoint(PointModel p, int func) {
        switch (func) {
            case 0:
                TriangleModel current = firstHullTriangle;
                // Find upper tangent point:
                while (p.isGreaterThan(current.getVertexA())) {
                    current = current.getNeighborC();
                }
                // Decalre new triangles:
                TriangleModel t1 = new TriangleModel(p, current.getVertexB());
                TriangleModel t2 = new TriangleModel(current.getVertexB(), p);
                // Assign vertices to current triangle:
                current.setVertexB(p);
                current.getNeighborA().setVertexA(p);
                // Set up t1 links:
                t1.setNeighborA(t2);
                t2.setNeighborA(t1);
                t1.setNeighborB(current.getNeighborB());
                current.getNeighborB().setNeighborC(t1);
                t1.setNeighborC(current);
                current.setNeighborB(t1);
                // Set up t2 links:
                t2.setNeighborC(current.getNeighborA().getNeighborC());
                current.getNeighborA().getNeighborC().setNeighborB(t2);
                t2.setNeighborB(current.getNeighborA());
                current.getNeighborA().setNeighborC(t2);
                // Update hullTriangle:
                if (firstHullTriangle == current) {
                    firstHullTriangle = t1;
                }
                break;
            case 3:
                // Declare new triangles:
                t1 = new TriangleModel(firstPoint, p);
                t2 = new TriangleModel(p, firstPoint);
                // Set up links:
                t1.setNeighborA(t2);
                t2.setNeighborA(t1);
                t1.setNeighborB(t2);
                t2.setNeighborC(t1);
                t1.setNeighborC(firstHullTriangle);
                firstHullTriangle.setNeighborB(t1);
                t2.setNeighborB(firstHullTriangle.getNeighborA());
                firstHullTriangle.getNeighborA().setNeighborC(t2);
                // Update hullTriangle:
                firstHullTriangle = t1;
                firstPoint = p;
                break;
            case 4:
                // Declare new triangles:
                t1 = new TriangleModel(p, lastPoint);
                t2 = new TriangleModel(lastPoint, p);
                // Set up links:
                t1.setNeighborA(t2);
                t2.setNeighborA(t1);
                t1.setNeighborB(lastHullTriangle);
                lastHullTriangle.setNeighborC(t1);
                t1.setNeighborC(t2);
                t2.setNeighborB(t1);
                t2.setNeighborC(lastHullTriangle.getNeighborA());
                lastHullTriangle.getNeighborA().setNeighborB(t2);
                // Update hullTriangle:
                lastHullTriangle = t1;
                lastPoint = p;
                break;
            default:
                break;
        }
    }

    /**
     * Initializes triangulation with first two input points:
     */
    private void initTriangulation(PointModel p1, PointModel p2) {
        PointModel lower, upper;
        if (p1.isLessThan(p2)) {
            lower = p1;
            upper = p2;
        } else {
            lower = p2;
            upper = p1;
        }
        firstHullTriangle = new TriangleModel(upper, lower);
        lastHullTriangle = firstHullTriangle;
        TriangleModel t = new TriangleModel(lower, upper);
        firstHullTriangle.setNeighborA(t);
        t.setNeighborA(firstHullTriangle);
        firstHullTriangle.setNeighborB(t);
        t.setNeighborC(firstHullTriangle);
        firstHullTriangle.setNeighborC(t);
        t.setNeighborB(firstHullTriangle);
        firstPoint = firstHullTriangle.getVertexB();
        lastPoint = lastHullTriangle.getVertexA();
        startTriangle = firstHullTriangle;
    }

    /**
     * Inserts a new point into the triangulation.
     * Assummes point falls within a 'real' TriangleModel.
     * Argument tri is a 'real' TriangleModel containing the new point.
     * If the new point falls on an edge of tri next to a half-plane
     * TriangleModel, that TriangleModel is split instead.
     *
     * @param tri TriangleModel containing the point.
     * @param p   Point to be included in Delaunay.
     */
    public TriangleModel insertIntoTriangle(TriangleModel tri, PointModel p) {
        // handle case where new point is on edge:
        TriangleModel edgeTriangle = findEdgeTriangle(tri, p);
        if (edgeTriangle != null) {
            return edgeTriangle;
        }
        TriangleModel t1 = new TriangleModel(tri.getVertexC(), tri.getVertexA(), p);
        TriangleModel t2 = new TriangleModel(tri.getVertexB(), tri.getVertexC(), p);
        tri.setVertexC(p);
        tri.computeCircumcircle();
        // Link new triangles with each other:
        t1.setNeighborA(tri.getNeighborC());
        t1.setNeighborB(tri);
        t1.setNeighborC(t2);
        t2.setNeighborA(tri.getNeighborB());
        t2.setNeighborB(t1);
        t2.setNeighborC(tri);
        // Link outer triangles with new triangles:
        t1.getNeighborA().switchNeighbors(tri, t1);
        t2.getNeighborA().switchNeighbors(tri, t2);
        tri.setNeighborB(t2);
        tri.setNeighborC(t1);
        return tri;
    }

    public TriangleModel findEdgeTriangle(TriangleModel t, PointModel p) {
        if (t.getNeighborA().getHalfPlane()
                && p.pointLineTest(t.getVertexB(), t.getVertexA()) == 0) {
            return splitTriangle(t.getNeighborA(), p);
        } else if (t.getNeighborB().getHalfPlane()
                && p.pointLineTest(t.getVertexC(), t.getVertexB()) == 0) {
            return splitTriangle(t.getNeighborB(), p);
        } else if (t.getNeighborC().getHalfPlane()
                && p.pointLineTest(t.getVertexA(), t.getVertexC()) == 0) {
            return splitTriangle(t.getNeighborC(), p);
        }
        return null;
    }

    /**
     * Adds a new point into the Delaunay by splitting the provided half-plane TriangleModel.
     *
     * @param t A 'half-plane' TriangleModel
     * @param p The new point.
     * @return A real TriangleModel containing the new point.
     */
    private TriangleModel splitTriangle(TriangleModel t, PointModel p) {
        switch (p.pointLineTest(t.getVertexA(), t.getVertexB())) {
            case 0:
                TriangleModel t1 = new TriangleModel(t.getVertexA(), t.getVertexB(), p);
                TriangleModel t2 = new TriangleModel(p, t.getVertexB());
                t.setVertexB(p);
                t1.setNeighborA(t.getNeighborA());
                t1.getNeighborA().switchNeighbors(t, t1);
                t1.setNeighborB(t2);
                t2.setNeighborA(t1);
                t1.setNeighborC(t);
                t.setNeighborA(t1);
                t2.setNeighborB(t.getNeighborB());
                t2.getNeighborB().setNeighborC(t2);
                t2.setNeighborC(t);
                t.setNeighborB(t2);
                return t1;
            default:
                // The following procedures assume that the point
                // is either to the left or to the right of the line.
                TriangleModel fanleft = fanLeft(t, p);
                TriangleModel fanright = fanRight(t, p);
                fanleft.setNeighborB(fanright);
                fanright.setNeighborC(fanleft);
                startTriangle = fanright;
                return fanright.getNeighborA();
        }
    }

    private TriangleModel fanLeft(TriangleModel t, PointModel p) {
        t.setHalfPlane(false);
        t.setVertexC(p);
        t.computeCircumcircle();
        TriangleModel next = t.getNeighborC();
        if (p.pointLineTest(next.getVertexA(), next.getVertexB()) >= 2) {
            TriangleModel t2 = new TriangleModel(t.getVertexA(), p);
            t2.setNeighborA(t);
            t.setNeighborC(t2);
            t2.setNeighborC(next);
            next.setNeighborB(t2);
            return t2;
        } else {
            return fanLeft(next, p);
        }
    }

    private TriangleModel fanRight(TriangleModel t, PointModel p) {
        t.setHalfPlane(false);
        t.setVertexC(p);
        t.computeCircumcircle();
        TriangleModel next = t.getNeighborB();
        if (p.pointLineTest(next.getVertexA(), next.getVertexB()) >= 2) {
            TriangleModel t2 = new TriangleModel(p, t.getVertexB());
            t2.setNeighborA(t);
            t.setNeighborB(t2);
            t2.setNeighborB(next);
            next.setNeighborC(t2);
            return t2;
        } else {
            return fanRight(next, p);
        }
    }

    /**
     * Legalizes an edge by recursively swapping diagonals
     * in adjacent triangles where necessary.
     */
    public void legalizeEdge(TriangleModel t) {
        TriangleModel neighbor = t.getNeighborA();
        if (neighbor.getHalfPlane()) {
            return;
        }
        if (neighbor.isInCircumcircle(t.getVertexC())) {
            TriangleModel t2;
            // First establish sidedness so that correct side is replaced on swap:
            if (t.getVertexA() == neighbor.getVertexA()) {
// Swap diagonal in neighbor A:
                t2 = new TriangleModel(neighbor.getVertexB(), t.getVertexB(), t.getVertexC());
                t2.setNeighborA(neighbor.getNeighborB());
                t.setNeighborA(neighbor.getNeighborA());
            } else if (t.getVertexA() == neighbor.getVertexB()) {
// Swap diagonal in neighbor B:
                t2 = new TriangleModel(neighbor.getVertexC(), t.getVertexB(), t.getVertexC());
                t2.setNeighborA(neighbor.getNeighborC());
                t.setNeighborA(neighbor.getNeighborB());
            } else if (t.getVertexA() == neighbor.getVertexC()) {
// Swap diagonal in neighbor C:
                t2 = new TriangleModel(neighbor.getVertexA(), t.getVertexB(), t.getVertexC());
                t2.setNeighborA(neighbor.getNeighborA());
                t.setNeighborA(neighbor.getNeighborC());
            } else {
                System.out.println("Error in flip.");
                return;
            }
            t2.setNeighborB(t.getNeighborB());
            t2.getNeighborA().switchNeighbors(neighbor, t2);
            t2.getNeighborB().switchNeighbors(t, t2);
            t.setNeighborB(t2);
            t2.setNeighborC(t);
            t.setVertexB(t2.getVertexA());
            t.getNeighborA().switchNeighbors(neighbor, t);
            t.computeCircumcircle();
            // Recursively test for legality on other edges:
            legalizeEdge(t);
            legalizeEdge(t2);
        }
    }

    PointModel firstPoint, lastPoint;
    boolean linear;
    TriangleModel firstHullTriangle;
    TriangleModel lastHullTriangle;
    public TriangleModel currentTriangle;
    TriangleModel startTriangle;
    int pointCount;
    protected LayersModel layers;

    Color color = Color.black;

    public Delaunay() {
        pointCount = 0;
        linear = true;
        layers = new LayersModel(1);
    }
}
