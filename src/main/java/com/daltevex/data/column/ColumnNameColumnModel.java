/*
 * Lists the data model's column names, one entry per column, as a read-only column; an index has a
 * value only when its name is non-null.
 */
package com.daltevex.data.column;

import com.daltevex.data.DataModel;

public class ColumnNameColumnModel extends AbstractColumnModel {
	private DataModel data;

	public boolean hasValue(int index) {
		return data.getColumnName(index) != null;
	}

	public Object getValue(int index) {
		return data.getColumnName(index);
	}

	public Object getName() {
		return "ColumnName";
	}

	public Class getColumnClass() {
		return Object.class;
	}

	public int getSize() {
		return data.getColumnCount();
	}

}
