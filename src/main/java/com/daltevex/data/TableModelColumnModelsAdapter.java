/*
 * Exposes a list of ColumnModel objects as a Swing table, with one column model per table column.
 * Names, classes, editability, reads and writes are delegated to the model at the column index.
 * The row count comes from the first column model, so the others are expected to have the same
 * size.
 */
package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Adapts a list of column models to Swing's TableModel.
 *
 */
public class TableModelColumnModelsAdapter extends AbstractTableModel {
    private final List columnModels;

    public TableModelColumnModelsAdapter() {

        columnModels = new ArrayList();
    }

    @Override
    public int getRowCount() {
        // With no columns the table has no rows.
        if (columnModels.size() > 0) {
            return ((ColumnModel)columnModels.get(0)).getSize();
        } else {
            return 0;
        }
    }

    @Override
    public int getColumnCount() {
        return columnModels.size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        Object columnName = ((ColumnModel)columnModels.get(columnIndex)).getName();
        if (columnName != null) {
            return columnName.toString();
        } else {
            // A column without a name is labelled with its index, e.g. "2".
            return Integer.toString(columnIndex);
        }
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return ((ColumnModel)columnModels.get(columnIndex)).getColumnClass();
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return ((ColumnModel)columnModels.get(columnIndex)).isEditable();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        ColumnModel columnModel = ((ColumnModel)columnModels.get(columnIndex));
        // Cells without a value show as null.
        if (columnModel.hasValue(rowIndex)) {
            return columnModel.getValue(rowIndex);
        } else {
            return null;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        ((ColumnModel)columnModels.get(columnIndex)).setValue(rowIndex, aValue);
    }
}
