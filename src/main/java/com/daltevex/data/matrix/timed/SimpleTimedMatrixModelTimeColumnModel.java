/*
 * Exposes the time stamps of the matrix as a Long column. The name and size come from the matrix's
 * timeColumn, each value boxes getTime(index), and hasValue answers true for every index.
 */
package com.daltevex.data.matrix.timed;

import com.daltevex.data.column.AbstractColumnModel;

/**
 * Column of time stamps of a {@link SimpleTimedMatrixModel}.
 */
class SimpleTimedMatrixModelTimeColumnModel extends AbstractColumnModel {
	SimpleTimedMatrixModel matrix;

	@Override
	public Class getColumnClass() {
		  return Long.class;
	   }

	@Override
	public Object getName() {
	   return matrix.timeColumn.getName();
	}

	@Override
	public Object getValue(int index) {
		 return new Long(matrix.getTime(index));
	   }

	@Override
	public int getSize() {
		 return matrix.timeColumn.getSize();
	}

	@Override
	public boolean hasValue(int index) {
		return true;
	}
}
