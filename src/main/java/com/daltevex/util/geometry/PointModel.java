package com.daltevex.util.geometry;

import java.util.LinkedList;
import java.util.Vector;

public class PointModel implements ShapeModel {

    /**
     * The x-coordinate value
     */
    double xCoord;
    /**
     * The y-coordinate value
     */
    double yCoord;
    /**
     * linked list of segments ending in this vertex (or starting in the vertex at
     * the end)
     */
    LinkedList linkedSegments = new LinkedList();
    /**
     * array of segments ending in this vertex (or starting in the vertex at
     * the end)
     */
    Vector segments = new Vector();

    /**
     * Creates a PointModel
     */
    public PointModel() {
    }

    public PointModel(double x, double y) {
        xCoord = new Float(x).floatValue();
        yCoord = new Float(y).floatValue();
    }

    /**
     * Adds a Segment to this vertex. Any segment in 2D model will be added to both of its two endpoints
     * (or vertices).
     *
     * @param segment The SegmentModel to be added
     */
    public void addSegment(SegmentModel segment) {
        segments.addElement(segment);
    }

    public int segmentCount() {
        return segments.size();
    }

    public SegmentModel getSegment(int i) {
        return (SegmentModel) segments.elementAt(i);
    }

    /**
     * Returns the distance (squared) from this point to another point.
     *
     * @param other The other point.
     * @return Distance as a double
     */
    public double distanceSquared(PointModel other) {
        return
                (other.xCoord - xCoord) * (other.xCoord - xCoord) +
                        (other.yCoord - yCoord) * (other.yCoord - yCoord);
    }

    /**
     * Scale factor
     */
    protected static float scale;
    /**
     * Is this small?
     */
    protected static boolean smallScale;

    static {
        setSmallScale(false);
    }

    /**
     * Sets whether the small scale is used; the large scale is the default
     */
    public static void setSmallScale(boolean small) {
        smallScale = small;
        if (PointModel.smallScale)
            scale = 20.0f;
        else
            scale = 57.0f;
    }

    /**
     * Returns true if this point has lower x-coordinate than the other point. In case of
     * a tie, the one with lower y-coordinate is the winner.
     *
     * @param other The other vertex
     * @return True if point is leftmost, lowest first.
     */
    public boolean isLessThan(PointModel other) {
        return
                xCoord < other.xCoord ||
                        xCoord == other.xCoord && yCoord < other.yCoord;
    }

    /**
     * Returns true if this point is strictly greater than the other point.
     * (greater if has higher x-coordinate or in case of tie, higher y-coordinate)
     *
     * @param other The other vertex
     * @return True if point is rightmost/topmost
     */
    public boolean isGreaterThan(PointModel other) {
        return
                xCoord > other.xCoord ||
                        xCoord == other.xCoord && yCoord > other.yCoord;
    }

    /**
     * Returns true if this point is at the same point than a second point.
     *
     * @param other The other vertex
     * @return True if points are identical.
     */
    public boolean isSamePoint(PointModel other) {
        return xCoord == other.xCoord && yCoord == other.yCoord;
    }

    /**
     * Computes the position relative to the line through a and b, as follows:
     *
     * <ul>
     * <li> 0: the point is on the line, within the segment
     * <li> 1: the point is on the left side of the directed line from a to b
     * <li> 2: the point is on the right side of the directed line from a to b
     * <li> 3: on the extended line, before a
     * <li> 4: on the extended line, beyond b
     * <li> 5: a and b are the same point
     * </ul>
     *
     * @param a A vertex of the line relative to which this point's position is found.
     * @param b Other endpoint of the segment.
     * @return Integer code indicating position, as described above.
     */
    public int pointLineTest(PointModel a, PointModel b) {
        double dx = b.xCoord - a.xCoord;
        double dy = b.yCoord - a.yCoord;
        double pos = dy * (xCoord - a.xCoord) - dx * (yCoord - a.yCoord);

        if (pos < 0)
            return 1;
        if (pos > 0)
            return 2;


        if (dx > 0)
            if (xCoord < a.xCoord)
                return 3;
            else if (b.xCoord < xCoord)
                return 4;
            else return 0;
        else if (dx < 0)
            if (xCoord > a.xCoord)
                return 3;
            else if (b.xCoord > xCoord)
                return 4;
            else
                return 0;
        else if (dy > 0)
            if (yCoord < a.yCoord)
                return 3;
            else if (b.yCoord < yCoord)
                return 4;
            else
                return 0;
        else if (dy < 0)
            if (yCoord > a.yCoord)
                return 3;
            else if (b.yCoord > yCoord)
                return 4;
            else
                return 0;
        else
        // both segment points are in the same place, a=b
        {
            System.out.println("Error, pointLineTest with a=b");
            return 5;
        }
    }


    /**
     * Two PointModels are equal if and only if they represent the same point,
     * (they have the same coordinates)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PointModel)
            return isSamePoint((PointModel) obj);
        else {
            System.err.println("Error");
            return false;
        }
    }

    /**
     * The implementation of the hashCode() method must guarantee that
     * aPointModel.equals(anotherPointModel) implies that
     * aPointModel.hashCode()==anotherPointModel.hashCode()
     */
    @Override
    public int hashCode() {
        return (int) xCoord;
    }


    @Override
    public String toString() {

        return getClass().getName() + "[x=" + xCoord + ",y=" + yCoord + "]";
    }
}
