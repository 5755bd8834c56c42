/*
 * Reads one column of the owner matrix as a vector through getValueAt2, the column header and
 * getRowCount2. Both owner and column must be set before any call.
 */
package com.daltevex.data.matrix.timed;

import com.daltevex.data.matrix.vector.timed.AbstractTimedVectorModel;

/**
 * Vector view of one column of an {@link AbstractTimedMatrixModel}.
 */
class AbstractTimedMatrixModelColumnVectorModel extends AbstractTimedVectorModel {
	int column;
	AbstractTimedMatrixModel owner;

	@Override
	public double getValue(int rowIndex) {
		return owner.getValueAt2(rowIndex, column);
	}

	@Override
	public Object getLabel() {
		return owner.getColumnHeader(column);
	}

	@Override
	public int getRowCount() {
		return owner.getRowCount2();
	}
}
