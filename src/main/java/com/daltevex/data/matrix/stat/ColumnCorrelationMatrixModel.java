package com.daltevex.data.matrix.stat;

import com.daltevex.data.matrix.AbstractMatrixModel;
import com.daltevex.data.matrix.MatrixModel;

public class ColumnCorrelationMatrixModel extends AbstractMatrixModel {
    private double[] means;
    private double[] stdDevs;
    private MatrixModel matrix;

    public ColumnCorrelationMatrixModel(MatrixModel matrix) {
        this.matrix = matrix;
        final StatMatrixModel stats = new StatMatrixModel(matrix);
        means = new double[matrix.getColumnCount()];
        stdDevs = new double[matrix.getColumnCount()];
        for (int i = 0; i < means.length; i++) {
            means[i] = stats.getMean(i);
            stdDevs[i] = stats.getStdDev(i);
        }
    }

    /**
     * Returns the name of the column at <code>columnIndex</code>.
     *
     * @param columnIndex  the index of the column
     * @return the name of the column at <code>columnIndex</code>
     */
    @Override
    public Object getColumnName(int columnIndex) {
        return matrix.getColumnName(columnIndex);
    }

    /**
     * Returns the number of rows in the matrix, which equals the number of columns of the source matrix.
     *
     * @return the number of rows in the matrix
     */
    @Override
    public int getRowCount() {
        return matrix.getColumnCount();
    }

    /**
     * Returns the number of columns in the matrix.
     *
     * @return the number of columns in the matrix
     */
    @Override
    public int getColumnCount() {
        return matrix.getColumnCount();
    }

    /**
     * Returns the correlation between the columns <code>columnIndex</code> and
     * <code>columnIndex1</code> of the source matrix.
     *
     * @param columnIndex   the first column
     * @param columnIndex1  the second column
     * @return the correlation coefficient, clamped to [-1, 1]
     */
    @Override
    public double getValue(int columnIndex, int columnIndex1) {
        double squaredSum = 0;
        int count = 0;
        for (int i = 0; i < matrix.getRowCount(); i++) {
            if (matrix.hasValue(i, columnIndex) && matrix.hasValue(i, columnIndex1)) {
                squaredSum += (matrix.getValue(i, columnIndex) - means[columnIndex]) * (matrix.getValue(i, columnIndex1) - means[columnIndex1]);
                count++;
            }
        }

        double correlationCofficient = (squaredSum / count) / (stdDevs[columnIndex] * stdDevs[columnIndex1]);

        if (correlationCofficient > 1) {
            correlationCofficient = 1.0;
        }
        if (correlationCofficient < -1) {
            correlationCofficient = -1.0;
        }
        return correlationCofficient;
    }

}
