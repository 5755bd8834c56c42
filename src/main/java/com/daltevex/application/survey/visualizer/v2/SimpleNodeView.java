/*
 * Holds the screen geometry of one node: a copy of the model's child indices, a box set through
 * setBounds, a vertical range set through setPosition, and one x position per index spread evenly
 * across the box. setBounds must run before setPosition, because the range reuses the box's
 * horizontal edges. Both rectangles stay null until their setter runs. A separate int state starts
 * at -1 and is stored by setState and read by getIndex.
 */
package com.daltevex.application.survey.visualizer.v2;

import com.daltevex.database.multidim.NodeModel;

import java.awt.geom.Rectangle2D;

public class SimpleNodeView implements NodeView {
    private double[] positions;
    private double rangeStart;
    private double rangeEnd;
    private Rectangle2D box;
    private Rectangle2D range;
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;
    private String label;
    private int[] indices;
    private int probedAxisOffset;

    /**
     * The indices are copied one by one into a new array, and positions gets one slot per index,
     * which setBounds fills.
     */
    public SimpleNodeView(NodeModel model) {
        this.indices = new int[model.getIndexCount()];
        for (int i = 0; i < model.getIndexCount(); ++i) {
            this.indices[i] = model.getIndexAt(i);
        }
        this.positions = new double[this.indices.length];
        this.probedAxisOffset = -1;
        this.label = model.getUserObject().toString();
    }

    /**
     * The four arguments act as left, right, top and bottom edges: the box spans x to y across and
     * width to height down. Positions are centres of equal slots, so edges 0 and 90 with three
     * indices give slots of 30 and positions 15, 45 and 75; with no indices nothing is computed.
     */
    @Override
    public void setBounds(double x, double y, double width, double height) {
        this.minX = x;
        this.maxX = y;
        this.minY = width;
        this.maxY = height;
        this.box = new Rectangle2D.Double(x, width, y - x, height - width);
        for (int i = 0; i < this.indices.length; ++i) {
            double d = (y - x) / this.indices.length;
            this.positions[i] = (x + d / 2.0D + i * d);
        }
    }

    @Override
    public Rectangle2D getBounds() {
        return this.box;
    }

    /**
     * Edges are inclusive, so a point on the border counts as inside.
     */
    @Override
    public boolean contains(double x, double y) {
        boolean inside = x >= this.minX;
        inside = inside && x <= this.maxX;
        inside = inside && y >= this.minY;
        inside = inside && y <= this.maxY;
        return inside;
    }

    /**
     * Only the vertical extent comes from the arguments; the horizontal one is copied from the
     * last setBounds call.
     */
    @Override
    public void setPosition(double lowerBound, double upperBound) {
        this.rangeStart = lowerBound;
        this.rangeEnd = upperBound;
        this.range = new Rectangle2D.Double(this.minX, lowerBound, this.maxX - this.minX, upperBound - lowerBound);
    }

    @Override
    public Rectangle2D getOuterBounds() {
        return this.range;
    }

    /**
     * Returns the slot centre from setBounds, or 0 before setBounds has run.
     */
    @Override
    public double getWeightAt(int index) {
        return this.positions[index];
    }

    @Override
    public int getChildIndexAt(int index) {
        return this.indices[index];
    }

    @Override
    public int getChildCount() {
        return this.indices.length;
    }

    @Override
    public double getLowerBound() {
        return this.rangeStart;
    }

    @Override
    public double getUpperBound() {
        return this.rangeEnd;
    }

    /**
     * These four getters return, in order, the four setBounds arguments, so getY gives the right
     * edge, getWidth the top and getHeight the bottom.
     */
    @Override
    public double getX() {
        return this.minX;
    }

    @Override
    public double getY() {
        return this.maxX;
    }

    @Override
    public double getWidth() {
        return this.minY;
    }

    @Override
    public double getHeight() {
        return this.maxY;
    }

    @Override
    public void setState(int state) {
        this.probedAxisOffset = state;
    }

    @Override
    public int getIndex() {
        return this.probedAxisOffset;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        String str = "Box: " + this.minX + ", " + this.maxX + ", " + this.minY + ", " + this.maxY;
        str = str + "; Indices: ";
        for (int i = 0; i < this.indices.length; ++i) {
            str = str + this.indices[i] + " ";
        }
        str = str + "; Probed axis offset: " + this.probedAxisOffset;
        return str;
    }
}
