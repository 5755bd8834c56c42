/*
 * Maps a single double value to its zoomed value through one method.
 */
package com.daltevex.transform.zoom;

public interface ZoomStrategy {

    double zoom(double v);
}
