/*
 * Keeps the listener list for a properties collection and passes each change, tagged with its key,
 * to every listener. Entries are plain PropertiesListeners or WeakPropertiesListener wrappers.
 * removeListener also finds a plain listener held inside a wrapper, and a wrapper whose referent
 * has been collected removes itself when the next event reaches it.
 */
package com.daltevex.properties.implementation;

import com.daltevex.properties.Properties;
import com.daltevex.properties.PropertiesListener;
import com.daltevex.properties.PropertyEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.lang.ref.WeakReference;

public abstract class AbstractProperties implements Properties {
    /**
     * Holds plain listeners and weak wrappers in the order they were added.
     */
    private final List listeners = new ArrayList();

    public void removeListener(PropertiesListener listener) {
        synchronized (listeners) {
            if (listener instanceof WeakPropertiesListener) {
                boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                PropertiesListener actualListener = null;
                // Unwraps each wrapper, so a listener is found whether it was registered directly
                // or weakly; if several entries match, only the last one is removed.
                for (Object l : listeners) {
                    PropertiesListener ol = l instanceof WeakPropertiesListener ?
                            ((WeakPropertiesListener) l).getListener() :
                            (PropertiesListener) l;
                    // A cleared wrapper yields null here, which never equals the given listener.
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

        // Outside the lock, removes one further entry equal to the given listener itself, if any
        // remains.
        listeners.remove(listener);
    }

    /**
     * The key names the property that changed and reaches listeners as their source argument.
     */
    protected void firePropertyChanged(Object key, PropertyEvent event) {
        Iterator j = listeners.iterator();
        while (j.hasNext()) {
            PropertiesListener listener = (PropertiesListener) j.next();
            listener.propertyChanged(key, event);
        }
    }

    /**
     * Forwards events to a weakly referenced listener and removes itself from the owner once that listener is gone.
     */
    static class WeakPropertiesListener implements PropertiesListener {
        /**
         * Weak reference, so registering through the wrapper doesn't keep the listener alive.
         */
        private WeakReference reference;
        AbstractProperties owner;

        WeakPropertiesListener(AbstractProperties owner, PropertiesListener listener) {
            this.owner = owner;
            this.reference = new WeakReference(listener);
        }

        @Override
        public void propertyChanged(Object source, PropertyEvent propertyEvent) {
            PropertiesListener listener = getListener();
            if (listener != null) {
                listener.propertyChanged(source, propertyEvent);
            } else {
                // Takes the wrapper branch of removeListener, which removes this exact wrapper.
                owner.removeListener(this);
            }
        }

        final PropertiesListener getListener() {
            return (PropertiesListener) reference.get();
        }

        @Override
        public String toString() {
            // Shows the wrapped listener while it is alive, and falls back to Object's default
            // text once it has been collected.
            PropertiesListener listener = getListener();
            if (listener != null) {
                return "Weak[" + listener + ']';
            } else {
                return super.toString();
            }
        }
    }
}
