package com.daltevex.properties.implementation;

import com.daltevex.properties.PropertiesListener;
import com.daltevex.properties.PropertyEvent;

import java.lang.ref.WeakReference;

/**
 * Forwards events to a weakly referenced listener and removes itself from the owner once that listener is gone.
 */
class AbstractProperties$WeakPropertiesListener implements PropertiesListener {
    private WeakReference reference;
    AbstractProperties owner;

    @Override
    public void propertyChanged(Object source, PropertyEvent propertyEvent) {
        PropertiesListener listener = getListener();
        if (listener != null) {
            listener.propertyChanged(source, propertyEvent);
        } else {
            owner.removeListener(this);
        }
    }

    final PropertiesListener getListener() {
        return (PropertiesListener) reference.get();
    }

    @Override
    public String toString() {
        PropertiesListener listener = getListener();
        if (listener != null) {
            return "Weak[" + listener + ']';
        } else {
            return super.toString();
        }
    }
}
