package com.daltevex.data;

/**
 * <code>DynamicMutableDataModel</code> is a data model backed by arrays of values, column names and column types.
 */   

public final class DynamicMutableDataModel extends AbstractDataModel {

    /** The model values  */
    private Object[][] values;

    /** The model column names */
    private Object[] columnNames;

    /** The model column types */
    private Class[] columnTypes;
    private int rowCount, columnCount;

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column) {
        return this.values[row][column];
    }

    /** {@inheritDoc} */
    public boolean hasValue(int row, int column) {
        return values[row][column] != null;
    }

    /** {@inheritDoc} */
    public Object getColumnName(int column) {
        return columnNames[column];
    }

    /** {@inheritDoc} */
    public int findColumn(Object name) {
        int result = -1;
        for (int i = 0; i < getColumnCount(); i++) {
            if (getColumnName(i) != null && getColumnName(i).equals(name)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /** {@inheritDoc} */
    public Class getColumnClass(int column) {
        return columnTypes[column];
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        return rowCount;
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return columnCount;
    }

}
