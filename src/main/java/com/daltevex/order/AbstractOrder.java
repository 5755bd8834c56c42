/*
 * Keeps the listener list for an Order and delivers moved and visibility events to it. Entries are
 * either plain OrderListeners or WeakOrderListener wrappers. removeListener matches a plain
 * listener against wrapped ones too, and a wrapper whose referent has been collected removes
 * itself from its owner the next time an event reaches it.
 */
package com.daltevex.order;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.ref.WeakReference;

public abstract class AbstractOrder implements Order {
    /**
     * Copy-on-write, so the fire methods iterate a snapshot and a wrapper can remove itself during
     * delivery without disturbing the loop.
     */
    private final List listeners = new CopyOnWriteArrayList();

    public void removeListener(OrderListener listener) {
        synchronized (listeners) {
            // A wrapper is removed as itself; with assertions on, removing one that isn't in the
            // list fails the assert.
            if (listener instanceof WeakOrderListener) {
                boolean removed = listeners.remove(listener);
                assert removed : listener;
            } else {
                OrderListener actualListener = null;
                // Unwraps each wrapper, so a listener is found whether it was registered directly
                // or weakly; if several entries match, only the last one is removed.
                for (Object l : listeners) {
                    OrderListener ol = l instanceof WeakOrderListener ?
                            ((WeakOrderListener) l).getListener() :
                            (OrderListener) l;
                    // A cleared wrapper yields null here, which never equals the given listener.
                    if (listener.equals(ol)) {
                        actualListener = (OrderListener) l;
                    }
                }
                if (actualListener != null) {
                    boolean removed = listeners.remove(actualListener);
                    assert removed : listener;
                }

            }
        }
    }

    protected void fireMoved(OrderEvent orderEvent) {
        // Iterates a snapshot, so listeners added or removed during delivery take effect from the
        // next event.
        Iterator j = listeners.iterator();
        while (j.hasNext()) {
            OrderListener listener = (OrderListener) j.next();
            listener.orderMoved(orderEvent);
        }
    }

    protected void fireVisibilityChanged(OrderEvent orderEvent) {
        Iterator j = listeners.iterator();
        while (j.hasNext()) {
            OrderListener listener = (OrderListener) j.next();
            listener.visibilityChanged(orderEvent);
        }
    }

    /**
     * Forwards events to a weakly referenced listener and removes itself from the owner once that listener is gone.
     */
    static class WeakOrderListener implements OrderListener {
        /**
         * Holds the listener weakly, so registering through this wrapper doesn't keep the listener
         * reachable.
         */
        private WeakReference reference;
        AbstractOrder owner;

        WeakOrderListener(AbstractOrder owner, OrderListener listener) {
            this.owner = owner;
            this.reference = new WeakReference(listener);
        }

        @Override
        public void orderMoved(OrderEvent orderEvent) {
            OrderListener listener = getListener();
            if (listener != null) {
                listener.orderMoved(orderEvent);
            } else {
                // Takes the wrapper branch of removeListener, which removes this exact wrapper.
                owner.removeListener(this);
            }
        }

        @Override
        public void visibilityChanged(OrderEvent orderEvent) {
            OrderListener listener = getListener();
            if (listener != null) {
                listener.visibilityChanged(orderEvent);
            } else {
                owner.removeListener(this);
            }
        }


        public OrderListener getListener() {
            return (OrderListener) reference.get();
        }
    }
}
