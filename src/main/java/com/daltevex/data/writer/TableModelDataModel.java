/*
 * Presents a Swing TableModel as a DataModel so the writers can export it; each call forwards to
 * the wrapped table with the same indices.
 */
package com.daltevex.data.writer;

import com.daltevex.data.AbstractDataModel;

import javax.swing.table.TableModel;

public class TableModelDataModel extends AbstractDataModel {
    public TableModelDataModel(TableModel tableModel) {
        this.tableModel = tableModel;
    }

    @Override
    public boolean hasValue(int i, int j) {
        // A cell counts as present only when its value is non-null, so a null table cell is
        // written as the writer's missing value.
        return tableModel.getValueAt(i, j) != null;
    }

    @Override
    public Object getValueAt(int i, int j) {
        return tableModel.getValueAt(i, j);
    }

    @Override
    public Object getColumnName(int i) {
        return tableModel.getColumnName(i);
    }

    @Override
    public Class getColumnClass(int i) {
        return tableModel.getColumnClass(i);
    }

    @Override
    public int getRowCount() {
        return tableModel.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return tableModel.getColumnCount();
    }

    private TableModel tableModel;
}
