package com.daltevex.data;

import java.util.ArrayList;
import java.util.List;

/**
 * An editable data model.
 *
 */
public final class SimpleMutableDataModel extends AbstractMutableDataModel {
    private List rows;
    private Object[] columnNames;
    private Class[] columnClasses;

    /**
     * Create a new data model.
     *
     * @param columnNames   array of column names
     * @param columnClasses array of column classes
     */
    public SimpleMutableDataModel(Object[] columnNames, Class[] columnClasses) {
        this.columnNames = columnNames;
        this.columnClasses = columnClasses;
        this.rows = new ArrayList();
    }

    /**
     * Get the data value
     *
     * @param rowIndex    row index
     * @param columnIndex column index
     * @return data value
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return ((Object[])rows.get(rowIndex))[columnIndex];
    }

    /**
     * Check if a value exists in the data model.
     *
     * @param rowIndex    row index
     * @param columnIndex column index
     * @return true if value exists
     */
    @Override
    public boolean hasValue(int rowIndex, int columnIndex) {
        return ((Object[])rows.get(rowIndex))[columnIndex] != null;
    }

    /**
     * Get the name of a column.
     *
     * @param columnIndex column index
     * @return name of the column
     */
    @Override
    public Object getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public int findColumn(Object columnName) {
        int columnIndex = -1;
        for (int c = 0; c < getColumnCount(); c++) {
            if (getColumnName(c).equals(columnName)) {
                columnIndex = c;
            }
        }
        return columnIndex;
    }

    /**
     * Get the Java class of a column.
     *
     * @param columnIndex column index
     * @return Java class of a column
     */
    @Override
    public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    /**
     * Get the number of rows.
     *
     * @return number of rows
     */
    @Override
    public int getRowCount() {
        return rows.size();
    }

    /**
     * Get the number of columns.
     *
     * @return number of columns
     */
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    public void setValue(Object source, int rowIndex, int columnIndex, Object value) {
        ((Object[])rows.get(rowIndex))[columnIndex] = value;

        fireDataChanged(new MutableDataEvent(source, this, rowIndex, columnIndex));
    }

    // Appends an empty row at the end.
    public void addRow(Object source) {
        Object[] newRow = new Object[getColumnCount()];
        rows.add(newRow);

        fireDataChanged(new MutableDataEvent(source, this, getRowCount() - 1, -1));
    }
}
