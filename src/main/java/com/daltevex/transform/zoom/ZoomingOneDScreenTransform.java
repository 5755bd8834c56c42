/*
 * Maps a world coordinate to a screen pixel in three steps: normalize it against the world window,
 * pass it through the optional imported ZoomStrategy, then scale it into the screen span inside
 * the margins. The flag that inverts world coordinates mirrors the window inside the interval's
 * minimum and maximum, and it also flips the normalized value. The flag that inverts device
 * coordinates only flips the normalized value. The debug flag traces each stage to standard error.
 */
package com.daltevex.transform.zoom;

import com.daltevex.interval.BoundedInterval;
import com.daltevex.soom.lens.zoom.ZoomStrategy;
import com.daltevex.transform.AbstractMutableOneDScreenTransform;

public class ZoomingOneDScreenTransform extends AbstractMutableOneDScreenTransform {
    private BoundedInterval world;
    private int screenMargins;
    private int screenSize;
    private boolean invertDeviceCoordinates;
    private boolean invertWorldCoordinates;
    private boolean debug = false;
    private ZoomStrategy zoomStrategy;

    @Override
    public int toScreen(double w) {
        // The cast truncates toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
        return (int) worldToScreen(w);
    }

    public double worldToScreen(double w) {
        if (debug) System.err.print("w: " + w);
        // Gives 0 at the window's low edge and 1 at its high edge; a zero extent yields an
        // infinite value, or NaN when w equals the minimum.
        double n = (w - getWorldMin()) / getWorldSize();
        if (debug) System.err.print(", n: " + n);
        if (zoomStrategy != null) n = zoomStrategy.zoom(n);
        if (debug) System.err.print(", z: " + n);
        if (invertWorldCoordinates) n = 1-n;
        // When both inversion flags are set, the two flips cancel each other.
        if (invertDeviceCoordinates) n = 1 - n;
        // Integer division halves the margin, so margins of 5 give an offset of 2; with size 100,
        // margins 10 and n 0.5 the result is 0.5*89+5 = 49.5.
        double c = n * (screenSize - screenMargins - 1) + screenMargins/2;
        if (debug) System.err.print(", s: " + c);
        if (debug) System.err.println();
        return c;
    }

    @Override
    public double getWorldMin() {
        if ( invertWorldCoordinates) {
            // Mirrors the window, so with minimum 0, maximum 100, start 10 and extent 20 the
            // window becomes 70..90.
            return world.getMinimum() + (world.getMaximum() - (world.getStart() + world.getExtent()));
        } else {
            return world.getStart();
        }
    }

    @Override
    public double getWorldMax() {
        if (invertWorldCoordinates) {
            return world.getMinimum() + (world.getMaximum() - (world.getStart()));
        } else {
            return world.getStart() + world.getExtent();
        }
    }

    public double getWorldSize() {
        return world.getExtent();
    }

    public String toString() {
        return "ZoomingOneDScreenTransform{" +
                "world=" + world +
                ", screenMargins=" + screenMargins +
                ", screenSize=" + screenSize +
                ", invertDeviceCoordinates=" + invertDeviceCoordinates +
                ", invertWorldCoordinates=" + invertWorldCoordinates +
                '}';
    }
}
