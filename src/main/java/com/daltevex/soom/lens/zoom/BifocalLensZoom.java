/*
 * Implements a bifocal lens on a normalized [0,1] axis. A band of width size, centred on position,
 * is stretched by zoomFactor, and the parts of [0,1] on either side are squeezed linearly to make
 * room. setPosition, setSize and zoomTo keep the band inside [0,1], refresh the cached bounds
 * array and notify listeners, so every change reaches updateBounds before the next mapping.
 * getFocusRange and isMagnified report the current lens to callers.
 */
package com.daltevex.soom.lens.zoom;

import java.util.Vector;

public class BifocalLensZoom implements ZoomStrategy {

    public BifocalLensZoom() {
        position = 0.5;
        size = 0.0;
        zoomFactor = 1.0;
        // Fills bounds before any transform call; with size 0 the focus edges equal the band
        // edges.
        updateBounds();
        listeners = new Vector();
    }

    public void setPosition(double position) {
        if (position == this.position)
            return;
        // Moves the centre so the whole band stays inside [0,1]; the early return above compares
        // the value before this adjustment.
        if (position - size / 2D < 0D)
            position = size / 2D;
        else
        if (position + size / 2D > 1D)
            position = 1D - size / 2D;
        this.position = position;
        updateBounds();
        fireZoomEvent(new ZoomEvent(this, this));
    }

    public void setSize(double size) {
        if (size == this.size)
            return;
        this.size = size;
        if (position - size / 2D < 0D)
            position = size / 2D;
        else
        if (position + size / 2D > 1D)
            position = 1D - size / 2D;
        updateScale();
        updateBounds();
        fireZoomEvent(new ZoomEvent(this, this));
    }

    public void zoomTo(Object source, double start, double end) {
        // Solves for the band whose focus lands exactly on [start, end]. With zoomFactor 2, start
        // 0.3 and end 0.7, s is 0.2 and p is 0.24 / 0.6 + 0.1 = 0.5, and updateBounds then puts
        // the focus at 0.3 to 0.7.
        final double s = (end - start) / zoomFactor;
        final double p = (start * (1D - s)) / (1D - s * zoomFactor) + (s / 2D);
        // Size goes first so the position adjustment uses the new width; listeners can receive up
        // to three events here, and only the last carries the caller's source.
        setSize(s);
        setPosition(p);
        fireZoomEvent(new ZoomEvent(source, this));
    }

    @Override
    public double transform(double value) {
        if (size <= 0.0D)
            return value;
        else
            return applyWarp(value, false, bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    @Override
    public double inverseTransform(double value) {
        if (size <= 0.0D)
            return value;
        else
            return applyWarp(value, true, bounds[2], bounds[3], bounds[0], bounds[1]);
    }

    // Piecewise-linear mapping of the range [lowerBound, upperBound] onto [lowerFocus, upperFocus]
    private static double applyWarp(double value, boolean inverse, double lowerBound, double upperBound, double lowerFocus, double upperFocus){
        // With band 0.4 to 0.6 and focus 0.3 to 0.7, 0.2 maps to 0.15, 0.5 to 0.5, and 0.8 to 0.7
        // + 0.5 * 0.3 = 0.85.
        double result;
        if (value < lowerBound)
            result = (value / lowerBound) * lowerFocus;
        else if (value > upperBound)
            result = upperFocus + ((value - upperBound) / (1.0D - upperBound)) * (1.0D - upperFocus);
        else
            result = lowerFocus + ((value - lowerBound) / (upperBound - lowerBound)) * (upperFocus - lowerFocus);
        return result;
    }
    private void updateBounds() {
        final double lowerBound = position - size / 2D;
        final double upperBound = position + size / 2D;
        // The two outer parts share the remaining 1 - size * zoomFactor in proportion to their
        // widths, so size must stay below 1. With position 0.5, size 0.2 and zoomFactor 2,
        // lowerFocus is 0.5 * 0.6 = 0.3 and upperFocus is 0.7.
        final double lowerFocus = (lowerBound / (1.0D - size)) * (1.0D - size * zoomFactor);
        final double upperFocus = lowerFocus + size * zoomFactor;

        bounds[0] = lowerBound;
        bounds[1] = upperBound;
        bounds[2] = lowerFocus;
        bounds[3] = upperFocus;
    }

    /**
     * Returns a new two-element array, so callers cannot change the cached focus edges.
     */
    public double[] getFocusRange() {
        final double range[] = new double[2];
        range[0] = bounds[2];
        range[1] = bounds[3];
        return range;
    }

    public double getPosition() {
        return position;
    }

    public double getSize() {
        return size;
    }

    private void updateScale() {
        scale = (1.0D - zoomFactor * size) / (1.0D - size);
    }

    public boolean isMagnified() {
        return size > 0.0D;
    }

    private void fireZoomEvent(ZoomEvent event) {
        for (int i = 0; i < listeners.size(); i++) {
            ZoomListener zoomListener = (ZoomListener) listeners.elementAt(i);
            zoomListener.onZoomChanged(event);
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + " (position world, size world, zoomfactor): " + position + ", " + size + ", " + zoomFactor;
    }

    /**
     * Holds the lower band edge, upper band edge, lower focus edge and upper focus edge, in that
     * order; transform, inverseTransform and getFocusRange all read it.
     */
    final double bounds[] = new double[4];
    private double position;
    private double size;
    private double zoomFactor;
    private double scale;
    private final Vector listeners;

}
