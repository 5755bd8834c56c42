package com.daltevex.selection;

import com.daltevex.selection.implementation.SingleSelectionEvent;

/**
 * A <code>SingleSelectionEvent</code> is broadcast when the selected element changes.
 *
 */
public interface SingleSelectionListener {

    /**
     * This method gets called when the selected element changes.
     *
     * @param selectionEvent an object that specifies a change in the selection.
     */
    void singleSelectionChanged(SingleSelectionEvent selectionEvent);
}
