package com.daltevex.data.matrix.stat;

import com.daltevex.data.matrix.AbstractMatrixModel;
import com.daltevex.data.matrix.MatrixModel;

/**
 * {@link com.daltevex.data.matrix.MatrixModel} calculating minimums and maximums.
 */
public final class MinMaxMatrixModel extends AbstractMatrixModel {
    private double[] min, max;
    private MatrixModel matrix;

    public MinMaxMatrixModel(MatrixModel matrix) {
        this.matrix = matrix;
        min = new double[matrix.getColumnCount()];
        max = new double[matrix.getColumnCount()];
        for (int i = 0; i < matrix.getColumnCount(); i++) {
            min[i] = Double.MAX_VALUE;
            max[i] = -Double.MAX_VALUE;
        }

        for (int j = 0; j < matrix.getRowCount(); j++) {
            for (int i = 0; i < matrix.getColumnCount(); i++) {
                if (matrix.hasValue(j, i)) {
                    double v = this.matrix.getValue(j, i);
                    if (min[i] > v) {
                        min[i] = v;
                    }
                    if (max[i] < v) {
                        max[i] = v;
                    }
                }
            }
        }
    }

    public MinMaxMatrixModel(MatrixModel matrix, double min, double max) {
        this.matrix = matrix;
        this.min = new double[matrix.getColumnCount()];
        this.max = new double[matrix.getColumnCount()];
        for (int i = 0; i < matrix.getColumnCount(); i++) {
            this.min[i] = min;
            this.max[i] = max;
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
     * Returns the number of rows in the matrix. The first row contains the maximum values, the second row contains the minimum values.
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
     * @param	row     the row whose value is to be queried
     * @param	column  the column whose value is to be queried
     * @return  the value at the specified cell
     */
    @Override
    public double getValue(int row, int column) {
        if (row == 0)
            return getMax(column);
        else
            return getMin(column);
    }

    public double getMin(int column) {
        return min[column];
    }

    public double getMax(int column) {
        return max[column];
    }

    public double getRange(int column) {
        return max[column] - min[column];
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
