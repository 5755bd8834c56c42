/*
 * Immutable event that pairs the object that caused an advance with the model that changed.
 */
package com.daltevex.button.state;

public class StateButtonEvent {

    private final Object source;
    private final StateButtonModel model;

    public StateButtonEvent(Object source, StateButtonModel model) {
        this.source = source;
        this.model = model;
    }
}
