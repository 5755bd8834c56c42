package com.daltevex.data;

/**
 * The listener interface for receiving data model events.
 */
public interface MutableDataListener {

    /**
     * Invoked after a value of a cell has changed in the table.
     *
     * @param evt the event
     */
    public void dataChanged(MutableDataEvent evt);

    /**
     * Invoked after a structural change in the table.
     *
     * @param evt the event
     */
    public void structureChanged(MutableDataEvent evt);

}
