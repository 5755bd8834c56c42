/*
 * Selection listener that forwards events to a weakly held listener and, once that listener is
 * collected, removes itself from its owner on the next event.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;

import java.lang.ref.WeakReference;

/**
 * Wraps a {@link SelectionListener} in a weak reference to prevent
 * memory leaks. 
 */
class AbstractSelection$WeakSelectionListener implements SelectionListener {

    private WeakReference reference;
    AbstractSelection owner;

    public AbstractSelection$WeakSelectionListener(SelectionListener listener) {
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
