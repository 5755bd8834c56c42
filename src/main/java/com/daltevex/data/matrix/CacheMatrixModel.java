/*
 * Snapshots another matrix model at construction. The counts, column names, values and
 * present-flags are copied into arrays, and later reads use only those arrays, so later changes to
 * the source are not seen. Cells the source reports as absent keep 0.0 in values and false in
 * defined, so callers check hasValue before trusting getValue.
 */
package com.daltevex.data.matrix;

/**
 * Copies values of another matrix model into a cache matrix model for efficient access.
 *
 */
public final class CacheMatrixModel extends AbstractMatrixModel {

    private final double[][] values;
    private final boolean[][] defined;
    private final Object[] columnNames;

    private final int rowCount;
    private final int columnCount;

    /**
     * Creates a cache matrix model from another matrix model.
     */
    public CacheMatrixModel(MatrixModel source) {
        // The counts are read once here to size the arrays, while the loops below re-read the
        // source's counts, so the source must keep its size while it is being copied.
        this.columnCount = source.getColumnCount();
        this.rowCount = source.getRowCount();
        values = new double[rowCount][columnCount];
        defined = new boolean[rowCount][columnCount];
        columnNames = new Object[columnCount];

        for (int column = 0; column < source.getColumnCount(); column++) {
            columnNames[column] = source.getColumnName(column);
            for (int row = 0; row < source.getRowCount(); row++) {
                // getValue is called on the source only for cells it reports as present.
                if (source.hasValue(row, column)) {
                    values[row][column] = source.getValue(row, column);
                    defined[row][column] = true;
                } else {
                    defined[row][column] = false;
                }
            }
        }
    }

    @Override
    public boolean hasValue(int row, int column) {
        // Presence comes from the copied flag rather than the base class's NaN test.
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
