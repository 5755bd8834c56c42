package com.daltevex.drawing.axis;

/**
 * An event that describes a change to an axis.
 */
public class AxisEvent {
    private final Object source;
    private final AxisModel axisModel;


    public AxisEvent(Object source, AxisModel axisModel) {
        this.source = source;
        this.axisModel = axisModel;
    }

    /** Returns a string description of this event. */
    @Override
    public String toString() {
        return getClass().getName() +
                "[source=" + source +
                ", axisModel=" + axisModel + "]";
    }
}
