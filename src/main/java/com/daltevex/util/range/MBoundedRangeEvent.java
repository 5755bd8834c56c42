/*
 * Records one change to a bounded range model: what caused it, which model changed, whether the
 * bounds or the value and extent changed, and the value before the change.
 */
package com.daltevex.util.range;

public class MBoundedRangeEvent {

    private final Object         source;
    private final MBoundedRangeModel model;
    private final double             previousValue;
    private final What what;

    public MBoundedRangeEvent(Object source, MBoundedRangeModel model, What what, double previousValue) {
        this.source        = source;
        this.model         = model;
        this.what          = what;
        this.previousValue = previousValue;
    }
    /** Returns the source of the event */
    public Object getSource() {
        return source;
    }
    /** Returns the MBoundedRangeModel */
    public MBoundedRangeModel getModel() {
        return model;
    }
    /** Returns what changed */
    public What getWhat() {
        return what;
    }
    @Override
    public String toString() {
        return getClass().getName()+"[source="+source+",model="+model+",previousValue="+previousValue+"]";
    }

    /** Describes what of the model has changed. */
    public enum What {
        MinMax,
        ValueExtent
    }
}
