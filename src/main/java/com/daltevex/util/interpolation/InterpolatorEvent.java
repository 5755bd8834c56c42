package com.daltevex.util.interpolation;

/** Simple interpolator event */
public class InterpolatorEvent {
    /**
     * @param source The source of the event.
     * @param model The interpolator model in question.
     */
    public InterpolatorEvent(Object source, InterpolatorModel model) {
        // The source is stored but no getter returns it.
        this.model = model;
        this.source = source;
    }
    /** Returns the model */
    public InterpolatorModel getModel() {
        return model;
    }
    private InterpolatorModel model;
    private Object source;
}
