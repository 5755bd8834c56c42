package com.daltevex.data;

/**
 * A model change event fired by an implementation of a <code>DataModel</code>.
 * <p/>
 * The event allows to indicate the position of the change. A change can correspond to a single
 * cell, to an entire row or column, or to the entire table.
 *
 */
public class MutableDataEvent {

    /** The source object */                            
    private final Object source;

    /** The data model */
    private final MutableDataModel model;

    /** The  row */
    private final int row;

    /** The column */
    private final int column;

    /**
     * Constructs an event. Either <code>row</code> or <code>column</code>, or both can be <code>-1</code>,
     * indicating that all rows or all columns have changed.
     *
     * @param source the source object
     * @param model the mutable data model
     * @param row the row coordinate; can be <i>-1</i> indicating "all rows"
     * @param column the column coordinate; can be <i>-1</i> indicating "all columns"
     */
    public MutableDataEvent(Object source, MutableDataModel model, int row, int column) {
        this.source = source;
        this.model = model;
        this.row = row;
        this.column = column;
    }

    
    /** {@inheritDoc} */
    public String toString() {
        return getClass().getName() + "[source=" + source + ",row=" + row + ",column=" + column + "]";
    }
}
