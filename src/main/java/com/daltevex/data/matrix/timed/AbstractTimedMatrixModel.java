package com.daltevex.data.matrix.timed;

import com.daltevex.data.matrix.AbstractMatrixModel;
import com.daltevex.data.column.AbstractColumnModel;
import java.util.Date;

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

    static class TimeColumnModel extends AbstractColumnModel {
    	AbstractTimedMatrixModel matrix;

    	@Override
    	public Class getColumnClass() {
    		return Long.class;
    	}

    	@Override
    	public Object getName() {
    	   return matrix.getTimeHeader();
    	}

    	@Override
    	public Object getValue(int index) {
    		return new Long(matrix.getTime(index));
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

    static class TimestampColumnModel extends AbstractColumnModel {
    	AbstractTimedMatrixModel matrix;

    	@Override
    	public Class getColumnClass() {
    		return Date.class;
    	}

    	@Override
    	public Object getName() {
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
}
