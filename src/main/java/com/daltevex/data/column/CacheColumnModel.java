package com.daltevex.data.column;

/**
 * Column model holding cached values.
 */
public class CacheColumnModel extends AbstractColumnModel {

	/**
	 * Cached values.
	 */
	private Object[] values;

	/**
	 * Column class.
	 */
	private Class type;

	/**
	 * Column name.
	 */
	private Object name;

	/**
	 * Flag if this column is editable or not.
	 */
	private boolean editable;

	/**
	 * Returns if this view has an assoociated value.
	 *
	 * @param index the index
	 * @return true, if has value
	 */
	public boolean hasValue(int index) {
		return values[index] != null;
	}

	/**
	 * Returns the associated value.
	 *
	 * @param index the index
	 * @return the value
	 */
	public Object getValue(int index) {
		return values[index];
	}

	/**
	 * Returns the column name.
	 *
	 * @return the name
	 */
	public Object getName() {
		return name;
	}

	/**
	 * Returns the column class.
	 *
	 * @return the column class
	 */
	public Class getColumnClass() {
		return type;
	}

	/**
	 * Returns the size of this view.
	 *
	 * @return the size
	 */
	public int getSize() {
		return values.length;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setValue(int index, Object value) {
		if(editable) {
			values[index] = value;
		} else {
			super.setValue(index, value);
		}
	}
}
