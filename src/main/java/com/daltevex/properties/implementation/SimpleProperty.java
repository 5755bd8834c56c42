/*
 * Holds one value and notifies its listeners each time the value is set.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.MutableProperty;
import com.daltevex.properties.PropertyEvent;

public class SimpleProperty extends AbstractProperty implements MutableProperty {
    private Object value;

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        final Object oldValue = this.value;
        this.value = value;
        // Fires even when the new value equals the old one; the event is built from the old value
        // and the new one.
        firePropertyChanged(new PropertyEvent(oldValue, value));
    }

    @Override
    public String toString() {
        return "SimpleProperty{" +
                ", value=" + value +
                '}';
    }
}
