package com.daltevex.application.survey.visualizer.v2.order;

/**
 * The object order event.
 */
public class ObjectOrderEvent {

    private final Object source;

    private final ObjectOrderModel model;

    /**
     * Creates a new object order event.
     *
     * @param source The source of the event.
     * @param model  The order model.
     */
    public ObjectOrderEvent(final Object source, final ObjectOrderModel model) {
        this.source = source;
        this.model = model;
    }
}
