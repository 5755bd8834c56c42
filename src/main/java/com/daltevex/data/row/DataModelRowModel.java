/*
 * Presents one fixed row of a data model as a RowModel. Each call forwards to the model with the
 * stored row index, so results reflect the model's current contents rather than a copy taken at
 * construction.
 */
package com.daltevex.data.row;

import com.daltevex.data.DataModel;

/**
 * Maps a row in a data model to a row model.
 */
public class DataModelRowModel implements RowModel {

    private final DataModel dataModel;

    private final int row;

    public DataModelRowModel(final DataModel dataModel, final int row) {
        this.dataModel = dataModel;
        this.row = row;
    }

    public boolean isDefined(int column) {
        return dataModel.hasValue(row, column);
    }

    public Object getValue(int column) {
        return dataModel.getValueAt(row, column);
    }

    public Object getColumnName(int column) {
        return dataModel.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return dataModel.getColumnClass(column);
    }

    public int getColumnCount() {
        return dataModel.getColumnCount();
    }
}
