/*
 * Adds a list of single-selection listeners on top of the general selection listeners. Firing
 * notifies the single-selection listeners first, then passes the same event to the general
 * listeners through the superclass, so both kinds see every change.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.lang.ref.WeakReference;

/**
 * <p>Convenience class that provides a <code>addSingleSelectionListener</code> method.</p>
 *
 *
 * @see AbstractMutableSingleSelection
 * @see AbstractSelection
 */
public abstract class AbstractMutableSingleSelection extends AbstractMutableSelection implements MutableSingleSelection {

    /**
     * The copy-on-write list lets fire iterate a snapshot, so listeners added during notification
     * do not disturb it.
     */
    private final List<SingleSelectionListener> listeners2 = new CopyOnWriteArrayList<SingleSelectionListener>();

    public void addSingleSelectionListener(SingleSelectionListener singleSelectionListener) {
        synchronized (listeners2) {
            listeners2.add(singleSelectionListener);
        }
    }

    void removeSingleSelectionListener(SingleSelectionListener singleSelectionListener) {
        listeners2.remove(singleSelectionListener);
    }

    protected void fireSingleSelectionChanged(SingleSelectionEvent singleSelectionEvent) {
        for (SingleSelectionListener singleSelectionListener : listeners2) {
            singleSelectionListener.singleSelectionChanged(singleSelectionEvent);
        }
        super.fireSelectionChanged(singleSelectionEvent);
    }

    /*
     * Single-selection listener that forwards events to a listener it holds only weakly, so
     * registering the wrapper does not keep that listener alive. Once the listener is collected, the
     * next event leads to removal from the owner, and toString shows the wrapped listener only while
     * it still exists.
     */

    /**
     * A `SingleSelectionListener` that holds the decorated listener through a
     * `WeakReference`, so that it can be garbage collected when no other object
     * has a reference.
     */
    static class WeakSingleSelectionListener
            implements SingleSelectionListener {

        private WeakReference reference;
        AbstractMutableSingleSelection owner;

         /* Forwards the event to the referenced listener, or removes this wrapper
          * from the owner once the listener has been collected.
          */
        public void singleSelectionChanged(SingleSelectionEvent singleSelectionEvent) {
            // The referent can be cleared at any moment, so it is read once into a local; separate get
            // calls for the check and the call could see null the second time.
            SingleSelectionListener singleSelectionListener = getListener();
            if (singleSelectionListener != null) {
                singleSelectionListener.singleSelectionChanged(singleSelectionEvent);
            } else {
                owner.removeSingleSelectionListener(this);
            }
        }

         /* Dereferences the underlying `WeakReference` contained by this class and returns the listener. */
        private SingleSelectionListener getListener(){
            return (SingleSelectionListener)reference.get();
        }

        public String toString(){

            SingleSelectionListener listener = getListener();
            if(listener!=null){
                return "Weak["+listener+"]";
            }else{
                return super.toString();
            }
        }

        private WeakSingleSelectionListener(SingleSelectionListener singleSelectionListener) {
            reference = new WeakReference(singleSelectionListener);
        }
    }
}
