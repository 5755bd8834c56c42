/*
 * Stores an AWT screen Dimension and one interval for each axis of a two-dimensional transform.
 * Only the string form is defined here, and it lists all three fields.
 */
package com.daltevex.transform.zoom;

import com.daltevex.interval.Interval;
import com.daltevex.transform.AbstractMutableTwoDScreenTransform;

import java.awt.Dimension;

public class ZoomingTwoDScreenTransform extends AbstractMutableTwoDScreenTransform {
    private Dimension screenSize;
    private Interval xInterval;
    private Interval yInterval;

    public String toString() {
        return "ZoomingTwoDScreenTransform{" +
                "screenSize=" + screenSize +
                ", xInterval=" + xInterval +
                ", yInterval=" + yInterval +
                '}';
    }
}
