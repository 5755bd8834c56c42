package com.daltevex.data.row;

/**
 * A row of values, each with the name and type of its column.
 */
public interface RowModel {

    /**
     * Returns true if the row has a value in the given column.
     */
    boolean isDefined(int column);

    /**
     * Returns the value in the given column; <strong>null</strong> if it is not defined.
     */
    Object getValue(int column);

    /**
     * Returns the name of the given column.
     */
    Object getColumnName(int column);

    /**
     * Returns the type of the given column.
     */
    Class getColumnClass(int column);

    /**
     * Returns the number of columns of the row.
     */
    int getColumnCount();
}
