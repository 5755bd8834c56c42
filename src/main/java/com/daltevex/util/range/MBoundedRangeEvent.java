package com.daltevex.util.range;

public class MBoundedRangeEvent {

    private final Object         source;
    private final MBoundedRangeModel model;
    private final double             previousValue;
    /**
     * previousValue holds the value before the change; for MinMax events the value itself has not
     * changed.
     */
    private final MBoundedRangeEvent$What what;

    public MBoundedRangeEvent(Object source, MBoundedRangeModel model, MBoundedRangeEvent$What what, double previousValue) {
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
    public MBoundedRangeEvent$What getWhat() {
        return what;
    }
    @Override
    public String toString() {
        // what is left out of this text.
        return getClass().getName()+"[source="+source+",model="+model+",previousValue="+previousValue+"]";
    }
}
