/*
 * Passes every value, size, class and edit call through to the wrapped column, and replaces only
 * the column name with its own.
 */
package com.daltevex.data.column;

/**
 * Annotates a columnModel with a name.
 */
public class NamedColumnModel implements ColumnModel {

	private ColumnModel column;
	private Object name;

	public Class getColumnClass() {
		return column.getColumnClass();
	}

	public Object getName() {
		return name;
	}

	public Object getValue(int index) {
		return column.getValue(index);
	}

	public int getSize() {
		return column.getSize();
	}

	public boolean hasValue(int index) {
		return column.hasValue(index);
	}

	public boolean isEditable() {
		return column.isEditable();
	}

	/**
	 * Whether this write succeeds depends entirely on the wrapped column's setValue.
	 */
	public void setValue(int index, Object value) {
		column.setValue(index, value);
	}

}
