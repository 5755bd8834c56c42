/*
 * Wraps a source matrix and multiplies each value by a fixed factor at read time. Counts, names
 * and presence pass straight through. Nothing is copied, so changes in the source show up at once;
 * with factor 2.5, a source value of 4 reads as 10.
 */
package com.daltevex.data.matrix;

/**
 * Multiplies the values of the source matrix model by a calibration factor.
 *
 */
public final class CalibratedMatrixModel extends AbstractMatrixModel {
    private MatrixModel source;
    private double factor;

    public CalibratedMatrixModel(MatrixModel source, double factor) {
        this.source = source;
        this.factor = factor;
    }

    @Override
    public boolean hasValue(int row, int column) {
        return source.hasValue(row, column);
    }

    @Override
    public int getRowCount() {
        return source.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return source.getColumnCount();
    }

    @Override
    public double getValue(int row, int column) {
        // Absent cells are scaled too, so callers check hasValue first.
        return source.getValue(row, column) * factor;
    }

    @Override
    public Object getColumnName(int column) {
        return source.getColumnName(column);
    }
}
