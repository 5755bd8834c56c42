package com.daltevex.data.column;

import com.daltevex.data.array.ArrayModel;

/**
 * A column of indexed values.
 */
public interface ColumnModel extends ArrayModel {

	/**
	 * Returns if this view has an assoociated value.
	 *
	 * @param index the index
	 * @return true, if has value
	 */
	boolean hasValue(int index);

	/**
	 * Returns the associated value.
	 *
	 * @param index the index
	 */
	Object getValue(int index);

	/**
	 * Returns the column name.
	 */
	Object getName();

	/**
	 * Returns the column class.
	 */
	Class getColumnClass();

	/**
	 * Returns the size of this view.
	 */
	int getSize();

	/**
	 * Returns if this column is editable.
	 */
	boolean isEditable();

	/**
	 * Sets the value at the given index.
	 */
	void setValue(int index, Object value);
	
}
