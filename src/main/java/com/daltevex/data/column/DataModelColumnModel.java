/*
 * Reads one fixed column of a data model, mapping row index to cell and size to the row count.
 */
package com.daltevex.data.column;

import com.daltevex.data.DataModel;

/**
 * Maps a column in a data model to a column model.
 */
public class DataModelColumnModel extends AbstractColumnModel {

	private final int column;

	private final DataModel dataModel;

	public DataModelColumnModel(final DataModel dataModel, final int column) {
		this.dataModel = dataModel;
		this.column = column;
	}

	public boolean hasValue(int index) {
		return dataModel.hasValue(index, column);
	}

	public Object getValue(int index) {
		return dataModel.getValueAt(index, column);
	}

	public Class getColumnClass() {
		return dataModel.getColumnClass(column);
	}

	public Object getName() { return dataModel.getColumnName(column); }

	public int getSize() {
		return dataModel.getRowCount();
	}

	/**
	 * Two instances are equal when they read the same column index of equal data models, which
	 * matches how hashCode combines the same two fields.
	 */
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof DataModelColumnModel)) return false;

		final DataModelColumnModel model = (DataModelColumnModel) o;

		if (column != model.column) return false;
		if (dataModel != null ? !dataModel.equals(model.dataModel) : model.dataModel != null) return false;

		return true;
	}

	/**
	 * Computes 29 * column + model hash, with a null model counting as 0; for example, column 2
	 * with model hash 5 gives 63.
	 */
	public int hashCode() {
		int result;
		result = column;
		result = 29 * result + (dataModel != null ? dataModel.hashCode() : 0);
		return result;
	}

}
