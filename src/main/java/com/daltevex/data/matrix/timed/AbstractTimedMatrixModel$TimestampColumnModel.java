package com.daltevex.data.matrix.timed;

import com.daltevex.data.column.AbstractColumnModel;

import java.util.Date;

class AbstractTimedMatrixModel$TimestampColumnModel extends AbstractColumnModel {
	AbstractTimedMatrixModel matrix;

	@Override
	public Class getColumnClass() {
		return Date.class;
	}

	@Override
	public Object getName2() {
	   return matrix.getTimeHeader();
	}

	@Override
	public Object getValue(int index) {
		return matrix.getDate(index);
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
