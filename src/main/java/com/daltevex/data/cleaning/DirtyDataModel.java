/*
 * A row-index view over another DataModel. Each value access maps the view row through the rows
 * vector to a source row. Column names, classes and counts are forwarded unchanged.
 */
package com.daltevex.data.cleaning;

import com.daltevex.data.AbstractDataModel;
import com.daltevex.data.DataModel;

import java.util.Vector;

public class DirtyDataModel extends AbstractDataModel {
    private DataModel model;
    private Vector rows;

    @Override
    public boolean hasValue(int row, int column) {
        return model.hasValue(((Integer) rows.elementAt(row)).intValue(), column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return model.getValueAt(((Integer) rows.elementAt(row)).intValue(), column);
    }

    @Override
    public Object getColumnName(int column) {
        return model.getColumnName(column);
    }

    @Override
    public Class getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    @Override
    public int getRowCount() {
        // The count is the number of mapped indexes, not the source model's row count.
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return model.getColumnCount();
    }
}
