/*
 * Keeps one row as three parallel arrays indexed by column, and holds them as given without
 * copying.
 */
package com.daltevex.data.row;

import java.io.Serializable;

/**
 * A row model holding its values, column types and column names in arrays.
 */
public class SimpleRowModel implements RowModel, Serializable {

    private final Object[] values;

    private final Class[] columnClasses;

    private final String[] columnNames;

    public SimpleRowModel(Object[] values, Class[] columnClasses, String[] columnNames) {
        this.values = values;
        this.columnClasses = columnClasses;
        this.columnNames = columnNames;
    }

    public boolean isDefined(int column) {
        // A column counts as defined exactly when its value is non-null, so a stored null reads as
        // undefined.
        return values[column] != null;
    }

    public Object getValue(int column) {
        return values[column];
    }

    public Object getColumnName(int column) {
        return columnNames[column];
    }

    public Class getColumnClass(int column) {
        return columnClasses[column];
    }

    public int getColumnCount() {
        // The count comes from the values array, so the class and name arrays must be at least as
        // long.
        return values.length;
    }
}
