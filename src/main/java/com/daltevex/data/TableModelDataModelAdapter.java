/*
 * Shows a DataModel as a Swing table by forwarding counts, names, classes and values to it. Edits
 * take one of two routes: a SimpleMutableDataModel is edited directly and every cell in it is
 * editable, while any other model goes through the column model for that column.
 */
package com.daltevex.data;

import javax.swing.table.AbstractTableModel;

/**
 * Adapts a data model to Swing's TableModel.
 *
 */
public class TableModelDataModelAdapter extends AbstractTableModel {
    private DataModel dataModel;

    public TableModelDataModelAdapter(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public int getRowCount() {
        return dataModel.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return dataModel.getColumnCount();
    }

    @Override
    public String getColumnName(int columnIndex) {
        // Column names may be any object and are shown as their toString text.
        return dataModel.getColumnName(columnIndex).toString();
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return dataModel.getColumnClass(columnIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (dataModel instanceof SimpleMutableDataModel) {
            return true;
        } else {
            return dataModel.getColumnModel(columnIndex).isEditable();
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (dataModel.hasValue(rowIndex, columnIndex)) {
            return dataModel.getValueAt(rowIndex, columnIndex);
        } else {
            return null;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // The adapter passes itself as the event source, so listeners of the mutable model see the
        // change as coming from this table.
        if (dataModel instanceof SimpleMutableDataModel) {
            ((SimpleMutableDataModel)dataModel).setValue(this, rowIndex, columnIndex, aValue);
        } else {
            dataModel.getColumnModel(columnIndex).setValue(rowIndex, aValue);
        }
    }
}
