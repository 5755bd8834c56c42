package com.daltevex.selection;

/**
 *  <p>Selection listeners are notified of
 * selection events.
 * </p>
 *
 */
public interface SelectionListener {

    /**
     * <p>Whenever there is a change in the selection, this method is called with an event object
     * specifying the nature and extent of the change.
     * </p>
     *
     * @param selectionEvent an object that specifies a change in the selection.
     */
    void selectionChanged(SelectionEvent selectionEvent);
}
