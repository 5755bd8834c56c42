/*
 * Geometry and state of one drawn tree node. The model sets its bounds and a vertical position
 * range, and the hit tests and per-column weight and child queries read them back.
 */
package com.daltevex.application.survey.visualizer.v2;

import java.awt.geom.Rectangle2D;

public interface NodeView {
    /**
     * Takes its arguments as min/max pairs; the model calls it in that order with unit coordinates
     * between 0 and 1.
     */
    void setBounds(double minX, double maxX, double minY, double maxY);

    Rectangle2D getBounds();

    void setPosition(double offset, double offset1);

    Rectangle2D getOuterBounds();

    boolean contains(double x, double y);

    double getWeightAt(int column);

    int getChildIndexAt(int position);

    int getChildCount();

    void setState(int state);

    int getIndex();

    double getLowerBound();

    double getUpperBound();

    double getX();

    double getY();

    double getWidth();

    double getHeight();

    String getLabel();
}
