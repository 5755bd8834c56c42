/*
 * Plain holder for a circle's center point and radius with a readable toString; the no-argument
 * constructor leaves center null and radius 0.
 */
package com.daltevex.util.geometry;

public class CircleModel implements ShapeModel {
    public CircleModel() {
    }

    public CircleModel(PointModel point, double radius) {
        center = point;
        this.radius = radius;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[c=" + center + ",r=" + radius + "]";
    }

    PointModel center;
    double radius;
}
