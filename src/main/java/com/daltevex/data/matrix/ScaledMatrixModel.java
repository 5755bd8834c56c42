/*
 * Maps each column of a source matrix linearly onto the interval from min to max. The per-column
 * minimum and range are taken from a supplied MinMaxMatrixModel, and the two-argument constructor
 * targets 0 to 1. Presence, counts and names come from the source unchanged.
 */
package com.daltevex.data.matrix;

import com.daltevex.data.matrix.stat.MinMaxMatrixModel;

public final class ScaledMatrixModel extends AbstractMatrixModel {
    private MatrixModel source;
    private MinMaxMatrixModel stats;

    private double min;
    private double max;
    private double range;

    public ScaledMatrixModel(MatrixModel source, MinMaxMatrixModel stats) {
        this(source, stats, 0, 1);
    }

    public ScaledMatrixModel(MatrixModel source, MinMaxMatrixModel stats, double min, double max) {
        this.source = source;
        this.stats = stats;
        this.min = min;
        this.max = max;
        // The width of the target interval, fixed at construction.
        this.range = max - min;
    }

    @Override
    public Object getValueAt(int row, int column) {
        return new Double(getValue(row, column));
    }

    // defined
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
        double columnRange = stats.getRange(column);
        // A constant column has zero range, so every cell maps to min instead of dividing by zero.
        if (columnRange == 0) {
            return min;
        }
        // With column min 10, column range 20 and a target of 0 to 1, a value of 15 gives (15 -
        // 10) / 20 * 1 + 0 = 0.25.
        return (source.getValue(row, column) - stats.getMin(column)) / columnRange * range + min;
    }

    @Override
    public Object getColumnName(int column) {
        return source.getColumnName(column);
    }

    @Override
    public Class getColumnClass(int i) {
        return Double.class;
    }
}
