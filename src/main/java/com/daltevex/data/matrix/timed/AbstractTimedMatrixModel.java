package com.daltevex.data.matrix.timed;

import com.daltevex.data.matrix.AbstractMatrixModel;

/**
 * Abstract implementation of TimedMatrixModel.
 */
public abstract class AbstractTimedMatrixModel extends AbstractMatrixModel implements TimedMatrixModel {
	/**
	 * Returns the value for the cell at <code>rowIndex</code> and
	 * <code>columnIndex</code>.
	 *
	 * @param rowIndex the row whose value is to be queried
	 * @param columnIndex the column whose value is to be queried
	 * @return the value at the specified cell
	 */
	final double getValueAt2(int rowIndex, int columnIndex) {
		return getValue(rowIndex, columnIndex);
	}

    final int getRowCount2() {
        return getRowCount();
    }

    final Object getColumnHeader(int columnIndex) {
        return getColumnName(columnIndex);
    }
}
