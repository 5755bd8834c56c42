package com.daltevex.application.survey.visualizer.v2.lens;

/**
 * The LensButtonModel holds the label and the bounds of a lens button.
 */
public class LensButtonModel {

    /*
    ================================================================================
    M e m b e r    V a r i a b l e s
    ================================================================================
     */

    private String label = "";

    private double x1 = 0.0;
    private double x2 = 0.0;
    private double y1 = 0.0;
    private double y2 = 0.0;

    /*
    ================================================================================
    C o n s t r u c t o r s
    ================================================================================
     */

    /**
     * Creates a LensButtonModel with the specified label and bounds.
     *
     * @param label The label.
     * @param x1    The x1 bound (left).
     * @param x2    The x2 bound (right).
     * @param y1    The y1 bound (top).
     * @param y2    The y2 bound (bottom).
     */
    public LensButtonModel(final String label, final double x1, final double x2, final double y1, final double y2) {

        this.label = label;

        this.x1 = x1;
        this.x2 = x2;

        this.y1 = y1;
        this.y2 = y2;
    }

    /*
    ================================================================================
    P u b l i c   M e t h o d s
    ================================================================================
     */

    public String getLabel() {
        return label;
    }

    /**
     * Returns the left boundary.
     */
    public double getX1() {
        return x1;
    }

    /**
     * Returns the right boundary.
     */
    public double getX2() {
        return x2;
    }

    /**
     * Returns the top boundary.
     */
    public double getY1() {
        return y1;
    }

    /**
     * Returns the bottom boundary.
     */
    public double getY2() {
        return y2;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return A string describing this object.
     */
    @Override
    public String toString() {
        return label + ": " + x1 + ", " + x2 + " (x1, x2), " + y1 + ", " + y2 + " (y1, y2)";
    }
}
