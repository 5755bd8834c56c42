package com.daltevex.timing;

import com.daltevex.soom.lens.coordinate.CoordinateAxisModel;

import org.jdesktop.animation.timing.TimingTarget;

/**
 * Moves the world bounds of a coordinate axis from where they are when the animation begins to the given target.
 */
public class CoordinateTimingTarget implements TimingTarget {

    private final CoordinateAxisModel axis;
    private final double targetMin;
    private final double targetMax;
    private double startMin;
    private double startMax;

    public CoordinateTimingTarget(CoordinateAxisModel axis, double targetMin, double targetMax) {
        this.axis = axis;
        this.targetMin = targetMin;
        this.targetMax = targetMax;
    }

    public void begin() {
        startMin = axis.getWorldMin();
        startMax = axis.getWorldMax();
    }

    public void timingEvent(float fraction) {
        axis.setWorldBounds(startMin + fraction * (targetMin - startMin), startMax + fraction * (targetMax - startMax));
    }

    public void end() {
        axis.setWorldBounds(targetMin, targetMax);
    }

    public void repeat() {
    }
}
