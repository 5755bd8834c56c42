/*
 * Implements a Cartesian fisheye on a normalized [0,1] axis. Inside the band the mapping is
 * linear, as in a bifocal lens, but outside it a power curve with exponent zoomFactor bends values
 * toward the focus edges. The same band and focus edges fix where the curves meet the linear part.
 * No bounds are cached: each transform call rebuilds them from position, size and zoomFactor. Only
 * zoomTo changes the lens, and it sends a single event.
 */
package com.daltevex.soom.lens.zoom;

import java.util.Vector;

/**
 * Cartesian Fisheye.
 */
public class CartesianFisheyeZoom implements ZoomStrategy {
    public CartesianFisheyeZoom() {
        this(0.5, 0.0, 1.0);
    }

    /**
     * Stores the values without the adjustment zoomTo applies; the defaults give size 0, which
     * makes both transforms return their input.
     */
    public CartesianFisheyeZoom(double position, double size, double zoomFactor) {
        this.position = position;
        this.size = size;
        this.zoomFactor = zoomFactor;
        listeners = new Vector();
    }

    private void setPosition(double position) {
        if (position - size / 2D < 0D)
            this.position = size / 2D;
        else
        if (position + size / 2D > 1D)
            this.position = 1D - size / 2D;
        else
            this.position = position;
    }

    private void setSize(double size) {
        this.size = size;
        if (position - size / 2D < 0D)
            position = size / 2D;
        else
        if (position + size / 2D > 1D)
            position = 1D - size / 2D;
    }

    public void zoomTo(Object source, double start, double end) {
        // Uses the same solve as the bifocal lens, so the focus edges computed for the result fall
        // on start and end.
        double s = (end - start) / zoomFactor;
        double p = (start * (1.0D - s)) / (1.0D - s * zoomFactor) + s / 2D;
        // Size goes first so the position adjustment uses the new width.
        setSize(s);
        setPosition(p);
        fireZoomEvent(new ZoomEvent(source, this));
    }

    @Override
    public double transform(double value) {
        if (size <= 0.0D)
            return value;
        double[] bounds = computeBounds(position, size, zoomFactor);
        return applyWarp(value, false, bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    @Override
    public double inverseTransform(double value) {
        if (size <= 0.0D)
            return value;
        double[] bounds = computeBounds(position, size, zoomFactor);
        return applyWarp(value, true, bounds[2], bounds[3], bounds[0], bounds[1]);
    }

    // Power-law distortion outside the focus range, linear mapping inside it
    private double applyWarp(double value, boolean inverse, double lowerBound, double upperBound, double lowerFocus, double upperFocus){
        // Inverting a power curve takes the reciprocal exponent. With zoomFactor 2, band 0.4 to
        // 0.6 and focus 0.3 to 0.7, 0.2 maps to 0.25 * 0.3 = 0.075, and the inverse call takes
        // 0.075 back to sqrt(0.25) * 0.4 = 0.2.
        double invf = inverse ? 1.0D / zoomFactor : zoomFactor;
        double result;
        // Above the band the curve is mirrored: 0.8 leaves 0.5 of the outer width, 1 - 0.5^2 =
        // 0.75 of the 0.3 focus-side width gives 0.225, so the result is 0.925.
        if(value < lowerBound)
            result = Math.pow(value / lowerBound, invf) * lowerFocus;
        else
            if(value > upperBound)
                result = (1.0D - Math.pow(1.0D - (value - upperBound) / (1.0D - upperBound), invf)) * (1.0D - upperFocus) + upperFocus;
            else
                result = lowerFocus + (value - lowerBound) / (upperBound - lowerBound) * (upperFocus - lowerFocus);
        return result;

    }
    /**
     * Returns a new array ordered lower band edge, upper band edge, lower focus edge, upper focus
     * edge; with zoomFactor 1 the focus edges equal the band edges.
     */
    private static double[] computeBounds(double position, double size, double zoomFactor){
        double[] bounds = new double[4];
        double lowerBound = position - size / 2D;
        double upperBound = position + size / 2D;
        double lowerFocus = (lowerBound / (1.0D - size)) * (1.0D - size * zoomFactor);
        double upperFocus = lowerFocus + size * zoomFactor;
        bounds[0] = lowerBound;
        bounds[1] = upperBound;
        bounds[2] = lowerFocus;
        bounds[3] = upperFocus;
        return bounds;

    }

    private void fireZoomEvent(ZoomEvent event) {
        for(int i = 0; i < listeners.size(); i++) {
            ZoomListener zoomListener = (ZoomListener)listeners.elementAt(i);
            zoomListener.onZoomChanged(event);
        }

    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("CartesianFisheyeZoom (position world, size world, zoomfactor): ").append(position).append(", ").append(size).append(", ").append(zoomFactor).toString();
    }

    private final Vector listeners;
    private double position;
    private double size;
    private double zoomFactor;
}
