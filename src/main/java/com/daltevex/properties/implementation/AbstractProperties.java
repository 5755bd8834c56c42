package com.daltevex.properties.implementation;

import com.daltevex.properties.Properties;
import com.daltevex.properties.PropertiesListener;
import com.daltevex.properties.PropertyEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractProperties implements Properties {
    private final List listeners = new ArrayList();

    public void removeListener(PropertiesListener listener) {
        synchronized (listeners) {
            if (listener instanceof AbstractProperties$WeakPropertiesListener) {
                boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                PropertiesListener actualListener = null;
                for (Object l : listeners) {
                    PropertiesListener ol = l instanceof AbstractProperties$WeakPropertiesListener ?
                            ((AbstractProperties$WeakPropertiesListener) l).getListener() :
                            (PropertiesListener) l;
                    if (listener.equals(ol)) {
                        actualListener = (PropertiesListener) l;
                    }
                }
                if (actualListener != null) {
                    boolean removed = listeners.remove(actualListener);
                    assert removed : listener;
                }

            }
        }

        listeners.remove(listener);
    }

    protected void firePropertyChanged(Object key, PropertyEvent event) {
        Iterator j = listeners.iterator();
        while (j.hasNext()) {
            PropertiesListener listener = (PropertiesListener) j.next();
            listener.propertyChanged(key, event);
        }
    }
}
