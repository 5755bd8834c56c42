/*
 * Gives column models their default behaviour: read-only, setValue throws, and toString lists each
 * value in index order, printing NaN where an index has no value.
 */
package com.daltevex.data.column;

/**
 * Abstract class for column models.
 */
public abstract class AbstractColumnModel implements ColumnModel {

	public boolean isEditable() {
		return false;
	}

	public void setValue(int index, Object value) {
		throw new RuntimeException("Operation not allowed");
	}

	public String toString() {
		String s = getClass().getName() + "[";
		for(int i = 0; i < getSize(); i++) {
			if(hasValue(i))
				s += getValue(i);
			else
				s += "NaN";
			if(i < getSize() - 1)
				s += ", ";
		}
		s += "]";
		return s;
	}
}
