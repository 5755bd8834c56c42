/*
 * Keeps a thread-safe list of interval listeners and delivers change events to them in the order
 * they were added. Registration and removal lock the list, while fireEvent iterates a
 * copy-on-write snapshot, so a listener that removes itself during delivery does not disturb the
 * loop. Entries may be plain listeners or WeakIntervalListener wrappers, and removal unwraps
 * wrappers to match the listener the caller passed.
 */
package com.daltevex.interval;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractMutableInterval implements MutableInterval {

    /**
     * A list of listeners.
     */
    private final List listeners = new CopyOnWriteArrayList();

    protected AbstractMutableInterval() {
    }

    public void addListener(IntervalListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * A wrapper is removed by identity of the wrapper itself; any other listener is matched by
     * equals against each entry, unwrapping weak entries first. If several entries match, the last
     * one found is removed, so one call removes at most one entry.
     */
    public void removeListener(IntervalListener listener) {
        synchronized (listeners) {
            if (listener instanceof WeakIntervalListener) {
                boolean result = listeners.remove(listener);
                assert result : listener;
            } else {
                Object found = null;
                for (Object o : listeners) {
                    IntervalListener l;
                    if (o instanceof WeakIntervalListener) {
                        l = ((WeakIntervalListener) o).getListener();
                    } else {
                        l = (IntervalListener) o;
                    }
                    if (listener.equals(l)) {
                        found = o;
                    }
                }
                if (found != null) {
                    boolean result = listeners.remove(found);
                    assert result : listener;
                }
            }
        }
    }

    protected void fireEvent(IntervalEvent event) {
        for (Object listener : listeners) {
            ((IntervalListener)listener).intervalChanged(event);
        }
    }

    /**
     * A wrapper around a weak reference.
     */
    private static class WeakIntervalListener implements IntervalListener {
        private WeakReference reference;
        AbstractMutableInterval owner;

        /**
         * Forwards the event while the referent is still reachable; once it has been collected,
         * the wrapper unregisters itself from its owner, which takes the wrapper branch of
         * removeListener.
         */
        public void intervalChanged(IntervalEvent event) {
            IntervalListener listener = getListener();

            if (listener != null) {
                listener.intervalChanged(event);
            } else {
                owner.removeListener(this);
            }
        }

        final IntervalListener getListener() {
            return (IntervalListener) reference.get();
        }

        public String toString() {
            IntervalListener listener = getListener();
            if (listener != null) {
                return "Weak[" + listener + "]";
            } else {
                return super.toString();
            }
        }
    }
}
