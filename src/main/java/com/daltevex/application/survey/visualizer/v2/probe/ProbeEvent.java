package com.daltevex.application.survey.visualizer.v2.probe;

/**
 * The probe event.
 */
public class ProbeEvent {

    private final Object source;

    private final ProbeModel model;

    /**
     * Creates a new probe event.
     *
     * @param source The source of this event.
     * @param model  The probe model.
     */
    public ProbeEvent(final Object source, final ProbeModel model) {
        this.source = source;
        this.model = model;
    }
}
