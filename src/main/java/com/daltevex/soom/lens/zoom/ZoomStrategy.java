/*
 * Two-way mapping on one axis, where inverseTransform undoes transform.
 */
package com.daltevex.soom.lens.zoom;

public interface ZoomStrategy {

    public abstract double transform(double d);

    public abstract double inverseTransform(double d);

    public default double zoom(double d) {
        return transform(d);
    }

    public default double unzoom(double d) {
        return inverseTransform(d);
    }
}
