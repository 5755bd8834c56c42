/*
 * Base selection holding the enabled flag and the general listener list, whose entries may be weak
 * wrappers around the real listener. Removal accepts either a wrapper or the wrapped listener, and
 * firing walks a snapshot so listeners may remove themselves while being notified.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.ref.WeakReference;

/**
 * <p>Provides basic methods that mainly deal with listeners.</p>
 *
 * @see AbstractMutableSelection
 * @see AbstractSelection
 *
 */
public abstract class AbstractSelection implements Selection {

    /**
     * Starts true; subclasses check it before each change and skip the change when it is false.
     */
    private boolean enabled;
    private final List<SelectionListener> listeners = new CopyOnWriteArrayList<SelectionListener>();

    protected AbstractSelection() {
        this.enabled = true;
    }

    /**
     * <p>Whether this selection accepts changes.</p>
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * <p>Removes the listener.</p>
     */
    public void removeSelectionListener(SelectionListener listener) {
        synchronized (listeners) {
            if (listener instanceof WeakSelectionListener) {
                boolean result = listeners.remove(listener);
                assert result : listener;
            } else {
                // A plain listener is compared with each entry after unwrapping weak wrappers, so
                // passing the original removes its wrapper; the loop does not stop, so only the
                // last match is removed, and collected wrappers unwrap to null and never match.
                SelectionListener toDelete = null;
                for (SelectionListener l : listeners) {
                    SelectionListener selector = (l instanceof WeakSelectionListener) ? ((WeakSelectionListener) l).getListener() : l;
                    if (listener.equals(selector)) {
                        toDelete = l;
                    }
                }
                if (toDelete != null) {
                    boolean result = listeners.remove(toDelete);
                    assert result : listener;
                }
            }
        }
    }

    /**
     * <p>Fires a selection event to all objects that registered as listeners.</p>
     *
     * @param selectionEvent the event.
     */
    protected void fireSelectionChanged(SelectionEvent selectionEvent) {
        for (SelectionListener listener : listeners) {
            listener.selectionChanged(selectionEvent);
        }
    }

    /*
     * Selection listener that forwards events to a weakly held listener and, once that listener is
     * collected, removes itself from its owner on the next event.
     */

    /**
     * Wraps a {@link SelectionListener} in a weak reference to prevent
     * memory leaks. 
     */
    static class WeakSelectionListener implements SelectionListener {

        private WeakReference reference;
        AbstractSelection owner;

        public WeakSelectionListener(SelectionListener listener) {
            reference = new WeakReference(listener);
        }

        public void selectionChanged(SelectionEvent changeEvent) {
            SelectionListener listener = getListener();
            if (listener!=null) {
                listener.selectionChanged(changeEvent);
            } else {
                // Passing the wrapper itself sends the owner down its direct-removal branch.
                owner.removeSelectionListener(this);
            }
        }

        /**
         * Also used by AbstractSelection to compare wrapped listeners; returns null after collection.
         */
        final SelectionListener getListener() {
            return (SelectionListener)reference.get();
        }

        public String toString() {
            SelectionListener listener = getListener();
            if (listener!=null) {
                return "Weak["+listener+"]";
            } else {
                return super.toString();
            }
        }
    }
}
