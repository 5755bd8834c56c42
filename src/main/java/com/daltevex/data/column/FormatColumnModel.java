/*
 * Wraps another column and returns each of its values passed through the Format as a String, while
 * size and value presence come straight from the wrapped column.
 */
package com.daltevex.data.column;

import java.text.Format;

/**
 * Formats values from an existing column.
 */
public class FormatColumnModel extends AbstractColumnModel {

	private Object name;
	private ColumnModel column;

	private Format format;

	public Class getColumnClass() {
		return String.class;
	}

	public Object getName() {
		return name;
	}

	public Object getValue(int index) {
		return format.format(column.getValue(index));
	}

	public int getSize() {
		return column.getSize();
	}

	public boolean hasValue(int index) {
		return column.hasValue(index);
	}
}
