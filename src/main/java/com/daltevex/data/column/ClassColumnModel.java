/*
 * Lists one entry per data model column, holding the typemap's type name for that column's class;
 * an index has a value only when that class is non-null.
 */
package com.daltevex.data.column;

import com.daltevex.data.DataModel;
import com.daltevex.data.typemap.TypemapModel;

public class ClassColumnModel extends AbstractColumnModel {
	private DataModel data;
	private TypemapModel typemap;

	public boolean hasValue(int index) {
		return data.getColumnClass(index) != null;
	}

	public Object getValue(int index) {
		return typemap.getTypeName(data.getColumnClass(index));
	}

	public Object getName() {
		return "Class";
	}

	public Class getColumnClass() {
		return String.class;
	}

	public int getSize() {
		return data.getColumnCount();
	}
}
