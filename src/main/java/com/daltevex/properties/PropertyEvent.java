package com.daltevex.properties;

/**
 * The value of a property before and after a change.
 */
public class PropertyEvent {
    private final Object oldValue;
    private final Object newValue;

    public PropertyEvent(Object oldValue, Object newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
