/*
 * Parses each wrapped value's string form into a Date with the given DateFormat, keeping the
 * wrapped column's name, size and value presence.
 */
package com.daltevex.data.column;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class StringDateColumnModel extends AbstractColumnModel {
	private ColumnModel column;
	private DateFormat dateFormat;

	public StringDateColumnModel(ColumnModel column, DateFormat dateFormat) {
		this.column = column;
		this.dateFormat = dateFormat;
	}

	public Class getColumnClass() {
		return Date.class;
	}

	public Object getName() {
		return column.getName();
	}

	public Object getValue(int index) {
		try {
			// A null value throws NullPointerException here, so check hasValue first; text that
			// fails to parse prints a stack trace and yields null.
			return dateFormat.parse(column.getValue(index).toString());
		} catch(ParseException pe) {
			pe.printStackTrace();
			return null;
		}
	}

	public int getSize() {
		return column.getSize();
	}

	public boolean hasValue(int index) {
		return column.hasValue(index);
	}
}
