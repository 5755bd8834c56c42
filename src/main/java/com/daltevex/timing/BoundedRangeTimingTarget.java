package com.daltevex.timing;

import com.daltevex.util.range.MBoundedRangeModel;

import org.jdesktop.animation.timing.TimingTarget;

/**
 * Moves the value and extent of a range from where they are when the animation begins to the given target.
 * The range is set with this target as source, so coordinators can tell animation steps from user changes.
 */
public class BoundedRangeTimingTarget implements TimingTarget {

    private final MBoundedRangeModel model;
    private final double targetValue;
    private final double targetExtent;
    private double startValue;
    private double startExtent;

    public BoundedRangeTimingTarget(MBoundedRangeModel model, double targetValue, double targetExtent) {
        this.model = model;
        this.targetValue = targetValue;
        this.targetExtent = targetExtent;
    }

    public void begin() {
        startValue = model.getValue();
        startExtent = model.getExtent();
    }

    public void timingEvent(float fraction) {
        model.setValueAndExtent(this, startValue + fraction * (targetValue - startValue), startExtent + fraction * (targetExtent - startExtent));
    }

    public void end() {
        model.setValueAndExtent(this, targetValue, targetExtent);
    }

    public void repeat() {
    }
}
