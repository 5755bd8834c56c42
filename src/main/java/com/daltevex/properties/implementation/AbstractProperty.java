/*
 * Keeps the listeners of a single property and passes each value change to them. The list is
 * created on the first addPropertyListener call, so removing or firing before then does nothing.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.Property;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractProperty implements Property {
    private List listeners;

    public void addPropertyListener(PropertyListener listener) {
        if (listeners == null) {
            // Copy-on-write, so firing iterates a snapshot and listeners may change the list
            // during delivery.
            listeners = new CopyOnWriteArrayList();
        }
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    public void removePropertyListener(PropertyListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    protected void firePropertyChanged(PropertyEvent event) {
        if (listeners != null) {
            Iterator j = listeners.iterator();
            while (j.hasNext()) {
                PropertyListener listener = (PropertyListener) j.next();
                listener.valueChanged(event);
            }
        }
    }
}
