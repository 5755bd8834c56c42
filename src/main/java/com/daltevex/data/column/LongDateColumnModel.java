/*
 * Turns a numeric column into Date values, keeping the wrapped column's name, size and value
 * presence.
 */
package com.daltevex.data.column;

import java.util.Date;

public class LongDateColumnModel extends AbstractColumnModel {
	private ColumnModel column;

	public Class getColumnClass() {
		return Date.class;
	}

	public Object getName() {
		return column.getName();
	}

	public Object getValue(int index) {
		// Each value must be a Number; for example, 1500 is below the threshold and so becomes
		// 1500000 ms.
		long t = ((Number)column.getValue(index)).longValue();
		// Small values are taken as seconds rather than milliseconds
		if(t < 9999999999L)
			t *= 1000L;
		return new Date(t);
	}

	public int getSize() {
		return column.getSize();
	}

	public boolean hasValue(int index) {
		return column.hasValue(index);
	}
}
