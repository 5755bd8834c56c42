/*
 * Presents a source matrix as standardized values. Each value has its column mean subtracted and
 * is then divided by scale times that column's standard deviation. The statistics come from a
 * StatMatrixModel built in the constructor, while presence, counts and names pass through from the
 * source.
 */
package com.daltevex.data.matrix;

import com.daltevex.data.matrix.stat.StatMatrixModel;

public final class NormalizedMatrixModel extends AbstractMatrixModel {
    private MatrixModel source;
    private StatMatrixModel stats;
    private double scale;

    public NormalizedMatrixModel(MatrixModel source, double scale) {
        this.source = source;
        this.stats = new StatMatrixModel(source);
        this.scale = scale;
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
        // With mean 10, standard deviation 2, scale 1 and value 14, the result is (14 - 10) / (1 *
        // 2) = 2. A zero deviation or a zero scale gives infinity or NaN.
        return (source.getValue(row, column) - stats.getMean(column)) / (scale * stats.getStdDev(column));
    }

    @Override
    public Object getColumnName(int column) {
        return source.getColumnName(column);
    }


}
