package com.daltevex.data.matrix.stat;

import com.daltevex.data.matrix.AbstractMatrixModel;
import com.daltevex.data.matrix.MatrixModel;

/**
 * {@link com.daltevex.data.matrix.MatrixModel} holding mean and standard deviation per column.
 */
public final class StatMatrixModel extends AbstractMatrixModel {
    private double[] means, stdDevs;
    private MatrixModel matrix;

    public StatMatrixModel(MatrixModel matrix) {
        this.matrix = matrix;
        means = new double[matrix.getColumnCount()];
        stdDevs = new double[matrix.getColumnCount()];
        for (int i = 0; i < matrix.getColumnCount(); i++) {
            int count = 0;
            for (int j = 0; j < matrix.getRowCount(); j++) {
                if (matrix.hasValue(j, i)) {
                    means[i] += matrix.getValue(j, i);
                    count++;
                }
            }
            means[i] /= count;
            for (int j = 0; j < matrix.getRowCount(); j++) {
                if (matrix.hasValue(j, i)) {
                    final double deviation = matrix.getValue(j, i) - means[i];
                    stdDevs[i] += deviation * deviation;
                }
            }
            stdDevs[i] = Math.sqrt(stdDevs[i] / count);
        }
    }

   	/**
	 * Returns false if this model does not hold a value for a data point. That is,
	 * <code>getValue(row, column)</code> would return <code>Double.NaN</code>.
	 *
	 * @param row       the row
	 * @param column    the column
	 * @return          true if a value exists
	 */
	@Override
	public boolean hasValue(int row, int column) {
		return true;
	}

    /**
     * Returns the number of rows in the matrix. The first row contains the mean values, the second row contains the standard deviations.
     *
     * @return the number of rows in the matrix
     */
    @Override
    public int getRowCount() {
        return 2;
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
     * Returns the value for the cell at <code>row</code> and
     * <code>column</code>.
     *
     * @param row     the row whose value is to be queried
     * @param column  the column whose value is to be queried
     * @return  the value at the specified cell
     */
    @Override
    public double getValue(int row, int column) {
        if (row == 0)
            return getMean(column);
        else
            return getStdDev(column);
    }

    public double getMean(int columnIndex) {
        return means[columnIndex];
    }

    public double getStdDev(int columnIndex) {
        return stdDevs[columnIndex];
    }

    /**
     * Returns the name of the column at <code>columnIndex</code>.
     *
     * @param	columnIndex  the column index
     * @return  the name of the column at <code>columnIndex</code>
     */
    @Override
    public Object getColumnName(int columnIndex) {
        return matrix.getColumnName(columnIndex);
    }

}
