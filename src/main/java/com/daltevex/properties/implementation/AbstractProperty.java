package com.daltevex.properties.implementation;

import com.daltevex.properties.Property;
import com.daltevex.properties.PropertyEvent;
import com.daltevex.properties.PropertyListener;

import java.util.Iterator;
import java.util.List;

public abstract class AbstractProperty implements Property {
    private List listeners;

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
