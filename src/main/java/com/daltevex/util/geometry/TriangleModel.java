package com.daltevex.util.geometry;

import com.daltevex.util.logging.Logging;

public class TriangleModel implements ShapeModel {

    /**
     * Vertices of the triangle in the R^2 plane, in a counterclockwise order
     */
    private PointModel vertexA, vertexB, vertexC;
    /**
     * Neighboring triangles: neighborA across edge ab, neighborB across edge bc, neighborC across edge ca
     */
    private TriangleModel neighborA, neighborB, neighborC;
    /**
     * The circumcircle of the triangle
     */
    private CircleModel circumcircle;

    /**
     * Creates a TriangleModel with vertices A, B and C. Points should be given in counterclockwise order,
     * this method will warn if the order is not so.
     *
     * @param vertexA A vertex of the triangle.
     * @param vertexB Second vertex of the triangle.
     * @param vertexC	Third vertex of the triangle.
     */
    public TriangleModel(PointModel vertexA, PointModel vertexB, PointModel vertexC) {
        setVisited(getVisitFlag());
        setVertexA(vertexA);
        int res = vertexC.pointLineTest(vertexA, vertexB);
        if (res > 1 && res != 3 && res != 4) // if c is on the right side of ab
        {
            setVertexB(vertexC);
            setVertexC(vertexB);
            System.err.println("Warning, TriangleModel(A,B,C) expects points in counterclockwise order.");
        } else {
            setVertexB(vertexB);
            setVertexC(vertexC);
        }
        computeCircumcircle();
    }

    /**
     * Constructs a halfplane model, out of two points plus our idea of infinity.
     *
     * @param a A point
     * @param b Another point
     */
    public TriangleModel(PointModel a, PointModel b) {
        setVisited(getVisitFlag());
        setVertexA(a);
        setVertexB(b);
        setHalfPlane(true);
    }

    public TriangleModel() {
        setVisited(getVisitFlag());
    }

    /**
     * Locates the triangle that contains a point by walking through neighboring triangles, leaving
     * a triangle as soon as the point is found to not be inside it.
     */
    public TriangleModel locate(PointModel p) {
        if (p.pointLineTest(getVertexA(), getVertexB()) >= 2)
            return getNeighborA().locateFrom(p, this);

        if (getHalfPlane())
            // I'm all region, so
            return this;

        if (p.pointLineTest(getVertexB(), getVertexC()) >= 2)
            return getNeighborB().locateFrom(p, this);

        if (p.pointLineTest(getVertexC(), getVertexA()) >= 2)
            return getNeighborC().locateFrom(p, this);


        // p is inside all three half-planes, so this is the one triangle
        return this;
    }


    /**
     * Locates the triangle containing a point starting from a definitely-adjacent triangle.
     * @param	p The point to be found.
     * @param	from The adjacent triangle from which the search starts.
     */
    private TriangleModel locateFrom(PointModel p, TriangleModel from) {
        PointModel a, b, c;	//the three vertices of the triangle
        TriangleModel nbc, nab;	//the neighbors across edges bc and ab

        if (getHalfPlane()) {
            switch (p.pointLineTest(getVertexA(), getVertexB()))
            {
                case 0:
                case 1:
                    return this;
                case 2:  // should not happen
                    try {
                        throw new RuntimeException("Should not happen: point not in halfplane.");
                    } catch (RuntimeException e) {
                        Logging.getInstance().handleException(e);
                        return getNeighborA().locateFrom(p, this);
                    }

                case 3:
                    return getNeighborC().locateFrom(p, this);

                case 4:
                    return getNeighborB().locateFrom(p, this);

                default:
                    break;
            }
        }
        if (getNeighborA() == from) {
            a = getVertexB();
            b = getVertexC();
            c = getVertexA();
            nab = getNeighborB();
            nbc = getNeighborC();
        } else if (getNeighborB() == from) {
            a = getVertexC();
            b = getVertexA();
            c = getVertexB();
            nab = getNeighborC();
            nbc = getNeighborA();
        } else // neighborC == from
        {
            a = getVertexA();
            b = getVertexB();
            c = getVertexC();
            nab = getNeighborA();
            nbc = getNeighborB();
        }

        if (p.pointLineTest(a, b) >= 2)
            return nab.locateFrom(p, this);
        else if (p.pointLineTest(b, c) >= 2)
            return nbc.locateFrom(p, this);
        else return this;
    }

    /**
     * Changes one of my neighbors for another. This method should be called when splitting or coalescing
     * triangles.
     * @param	oldone the triangle that is now not my neighbor
     * @param	newone the triangle replacing oldone in my memory
     */
    public void switchNeighbors(TriangleModel oldone, TriangleModel newone) {

        if (getNeighborA() == oldone)
            setNeighborA(newone);
        else if (getNeighborB() == oldone)
            setNeighborB(newone);
        else if (getNeighborC() == oldone)
            setNeighborC(newone);
        else
            throw new RuntimeException("Error, switchneighbors can't find old.");
    }

    /**
     * Generate the circumcircle of the triangle.
     * @return The circumcircle as a CircleModel
     */
    public CircleModel computeCircumcircle() {
        // compute the coordinates of the circumcenter of the triangle
        PointModel center;
        double abTerm = ((getVertexA().xCoord - getVertexB().xCoord) * (getVertexA().xCoord + getVertexB().xCoord)
                + (getVertexA().yCoord - getVertexB().yCoord) * (getVertexA().yCoord + getVertexB().yCoord)) / 2.0;
        double bcTerm = ((getVertexB().xCoord - getVertexC().xCoord) * (getVertexB().xCoord + getVertexC().xCoord)
                + (getVertexB().yCoord - getVertexC().yCoord) * (getVertexB().yCoord + getVertexC().yCoord)) / 2.0;

        double det;
        det = (getVertexA().xCoord - getVertexB().xCoord) * (getVertexB().yCoord - getVertexC().yCoord)
                - (getVertexB().xCoord - getVertexC().xCoord) * (getVertexA().yCoord - getVertexB().yCoord);

        if (det == 0) setCircumcircle(new CircleModel(getVertexA(), Double.POSITIVE_INFINITY));
        else {
            center = new PointModel(
                    (abTerm * (getVertexB().yCoord - getVertexC().yCoord) - bcTerm * (getVertexA().yCoord - getVertexB().yCoord)) / det,
                    (bcTerm * (getVertexA().xCoord - getVertexB().xCoord) - abTerm * (getVertexB().xCoord - getVertexC().xCoord)) / det
            );

            setCircumcircle(new CircleModel(center, center.distanceSquared(getVertexA())));
        }

        return getCircumcircle();
    }

    /**
     * Returns true if a free point lies strictly inside my circumcircle. In 2D context,
     * this means that if the point is at the border or outside, it returns false.
     * @param	p The PointModel to be tested for position in the circle
     * @return True wether the point lies inside the circumcircle
     */
    public boolean isInCircumcircle(PointModel p) {
        return getCircumcircle().radius > getCircumcircle().center.distanceSquared(p);
    }

    /**
     * Traverse the triangulation, visiting each triangle once, and report the dual edge
     * between adjacent triangles.
     * @param vv the Visitor to be called for every edge
     */
    public void traverse(VoronoiVisitor vv) {
        setVisitFlag(!getVisited());
        traverseFrom(vv);
    }

    /**
     * Traverse the triangulation from this triangle, reporting the dual edge between
     * this triangle and each not yet visited neighbor.
     * @param vv the visitor to use.
     */
    private void traverseFrom(VoronoiVisitor vv) {
        setVisited(getVisitFlag());
        if (getNeighborA().getVisited() != getVisitFlag())
            vv.visit(this.vertexA, this.vertexB, dualSegment(getNeighborA()));
        if (!getHalfPlane()) {
            if (getNeighborB().getVisited() != getVisitFlag())
                vv.visit(this.vertexB, this.vertexC, dualSegment(getNeighborB()));

            if (getNeighborC().getVisited() != getVisitFlag())
                vv.visit(this.vertexC, this.vertexA, dualSegment(getNeighborC()));
        }

        if (getNeighborA().getVisited() != getVisitFlag())
            getNeighborA().traverseFrom(vv);
        if (getNeighborB().getVisited() != getVisitFlag())
            getNeighborB().traverseFrom(vv);
        if (getNeighborC().getVisited() != getVisitFlag())
            getNeighborC().traverseFrom(vv);
    }

    /**
     * Returns dual segment between two adjacent triangles, that must be given in
     * counterclockwise order.
     */
    public SegmentModel dualSegment(TriangleModel other) {
        if (other.getHalfPlane()) {
            if (getHalfPlane()) {
                System.out.println("Warning, no dual edge between two halfplanes.");
                System.out.println("" + this + other);
                return null;
            } else
                return new RayModel(
                        getCircumcircle().center,
                        new PointModel(
                                getCircumcircle().center.xCoord - (other.getVertexB().yCoord - other.getVertexA().yCoord),
                                getCircumcircle().center.yCoord + (other.getVertexB().xCoord - other.getVertexA().xCoord)
                        )
                );
        } else if (getHalfPlane()) {
            return new RayModel(
                    other.getCircumcircle().center,
                    new PointModel(
                            other.getCircumcircle().center.xCoord - (getVertexB().yCoord - getVertexA().yCoord),
                            other.getCircumcircle().center.yCoord + (getVertexB().xCoord - getVertexA().xCoord)
                    )
            );
        } else
            return new SegmentModel(getCircumcircle().center, other.getCircumcircle().center);
    }


    @Override
    public String toString() {
        return getClass().getName() + "[a=" + getVertexA() + ",b=" + getVertexB() + "c=" + getVertexC() + "]";
    }

    public PointModel getVertexA() {
        return vertexA;
    }

    public void setVertexA(PointModel vertexA) {
        this.vertexA = vertexA;
    }

    public PointModel getVertexB() {
        return vertexB;
    }

    public void setVertexB(PointModel vertexB) {
        this.vertexB = vertexB;
    }

    public PointModel getVertexC() {
        return vertexC;
    }

    public void setVertexC(PointModel vertexC) {
        this.vertexC = vertexC;
    }

    public TriangleModel getNeighborA() {
        return neighborA;
    }

    public void setNeighborA(TriangleModel neighborA) {
        this.neighborA = neighborA;
    }

    public TriangleModel getNeighborB() {
        return neighborB;
    }

    public void setNeighborB(TriangleModel neighborB) {
        this.neighborB = neighborB;
    }

    public TriangleModel getNeighborC() {
        return neighborC;
    }

    public void setNeighborC(TriangleModel neighborC) {
        this.neighborC = neighborC;
    }

    public CircleModel getCircumcircle() {
        return circumcircle;
    }

    public void setCircumcircle(CircleModel circumcircle) {
        this.circumcircle = circumcircle;
    }

    /**
     * Whether this triangle is a halfplane bounded by the line through vertices a and b
     */
    private boolean halfPlane = false;

    public boolean getHalfPlane() {
        return halfPlane;
    }

    public void setHalfPlane(boolean halfPlane) {
        this.halfPlane = halfPlane;
    }

    /**
     * Visited is for traversing/flooding behaviour
     */
    private boolean visited;

    public boolean getVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    /**
     * Flag compared with visited (in traverse) to tell whether a triangle was visited;
     * it is toggled at every traversal.
     */
    private static boolean visitFlag = false;

    public static boolean getVisitFlag() {
        return visitFlag;
    }

    public static void setVisitFlag(boolean visitFlag) {
        TriangleModel.visitFlag = visitFlag;
    }
}
