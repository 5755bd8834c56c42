package com.daltevex.data.matrix.timed;

import com.daltevex.data.column.AbstractColumnModel;

class AbstractTimedMatrixModel$TimeColumnModel extends AbstractColumnModel {
	AbstractTimedMatrixModel matrix;

	@Override
	public Class getColumnClass() {
		return Long.class;
	}

	@Override
	public Object getName2() {
	   return matrix.getTimeHeader();
	}

	@Override
	public Object getValue(int index) {
		return new Long(matrix.getTime2(index));
	}

	@Override
	public int getSize() {
		return matrix.getRowCount2();
	}

	@Override
	public boolean hasValue(int index) {
		return true;
	}
}
