/*
 * Answers each read directly from its own arrays of values, per-cell present-flags and column
 * names, with the row and column counts held in two ints. Presence depends on the flag array, not
 * on NaN.
 */
package com.daltevex.data.matrix;

public final class SimpleMutableMatrixModel extends AbstractMutableMatrixModel {
    private double[][] values;
    private boolean[][] defined;
    private Object[] columnNames;

    private int rowCount;
    private int columnCount;

    @Override
    public Object getValueAt(int row, int column) {
        // Boxes the stored double directly instead of calling getValue, which returns the same
        // array element.
        return new Double(values[row][column]);
    }

    // defined

    @Override
    public boolean hasValue(int row, int column) {
        // Presence comes from the flag array rather than the base class's NaN test, so a stored
        // NaN can still count as present.
        return defined[row][column];
    }

    @Override
    public Object getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class getColumnClass(int i) {
        return Double.class;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public double getValue(int row, int column) {
        return values[row][column];
    }

}
