/*
 * Holds column values in a growable list: addValue appends at the end, and setValue replaces an
 * index that already exists, so an index must be added before it can be set.
 */
package com.daltevex.data.column;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable column model.
 */
public class MutableColumnModel extends AbstractColumnModel {

	private List values;
	private Class type;
	private Object name;

	/**
	 * Creates mutable columnModel.
	 * @param type column class
	 * @param name column name
	 */
	public MutableColumnModel(Class type, Object name) {
		this.type = type;
		this.name = name;
		// The list starts empty, so getSize is 0 and any index access throws
		// IndexOutOfBoundsException until values are added.
		this.values = new ArrayList();
	}

	public Class getColumnClass() {
		return type;
	}

	public Object getName() {
		return name;
	}

	public Object getValue(int index) {
		return values.get(index);
	}

	public int getSize() {
		return values.size();
	}

	public boolean hasValue(int index) {
		return values.get(index) != null;
	}

	public void setValue(int index, Object value) {
		values.set(index, value);
	}

	public void addValue(Object value) {
		values.add(value);
	}
}
