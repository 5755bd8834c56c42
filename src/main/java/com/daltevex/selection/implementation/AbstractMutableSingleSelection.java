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
}
