/*
 * Adapts a DataModel to the Swing TableModel interface by passing each count, class and cell query
 * straight through to the wrapped model.
 */
package com.daltevex.data.table;

import com.daltevex.data.DataModel;

import javax.swing.table.AbstractTableModel;

/**
 * A TableModel view of a DataModel.
 */
public class DataModelTableModel extends AbstractTableModel {
    private final DataModel dataModel;

    public DataModelTableModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    public int getRowCount() {
        return dataModel.getRowCount();
    }

    public int getColumnCount() {
        return dataModel.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        // A column name may be any object, so its string form is used; a null name stays null.
        Object name = dataModel.getColumnName(column);
        return name != null ? name.toString() : null;
    }

    @Override
    public Class getColumnClass(int column) {
        return dataModel.getColumnClass(column);
    }

    public Object getValueAt(int row, int column) {
        return dataModel.getValueAt(row, column);
    }
}
