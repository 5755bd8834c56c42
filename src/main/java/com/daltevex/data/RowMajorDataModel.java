package com.daltevex.data;

import com.daltevex.data.row.RowModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for a mutable data model that is in row major format.
 */        
public class RowMajorDataModel extends AbstractMutableDataModel {

    /** A list of row models */
    private final List rows;

    /** A list of column types */
    private Class[] columnTypes = null;

    /** A list of column names*/
    private Object[] columnNames = null;

    /**
     * Constructs an empty <code>RowMajorDataModel</code> object.
     */
    public RowMajorDataModel() {
        this.rows = new ArrayList();
    }

    /**
     * Constructs an empty <code>RowMajorDataModel</code> object with a given list of column (header) names
     * and a given list of column types.
     *
     * @param columnNames list of column names (header); must be of same length as <code>columnTypes</code>
     * @param columnTypes list of column types; must be of same length as <code>columnNames</code>
     */
    public RowMajorDataModel(Object[] columnNames, Class[] columnTypes) {
        this.columnTypes = columnTypes;
        this.columnNames = columnNames;
        this.rows = new ArrayList();
    }

    /** {@inheritDoc} */
    public boolean hasValue(int row, int column) {
        return ((RowModel) this.rows.get(row)).isDefined(column);
    }

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column) {
        return ((RowModel) this.rows.get(row)).getValue(column);
    }

    /** {@inheritDoc} */
    public Object getColumnName(int column) {
        return (this.columnNames != null) ? this.columnNames[column] : ((RowModel) this.rows.get(0)).getColumnName(column);
    }

    /** {@inheritDoc} */
    public Class getColumnClass(int column) {
        return (this.columnTypes != null) ? this.columnTypes[column] : ((RowModel) this.rows.get(0)).getColumnClass(column);
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        return this.rows.size();
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        if(this.columnTypes != null) {
            return this.columnTypes.length;
        } else if(this.rows.size() > 0) {
            return ((RowModel)this.rows.get(0)).getColumnCount();
        } else {
            return 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    public RowModel getRowModel(int row) {
        return (RowModel) this.rows.get(row);
    }


    /**
     * Adds a row model to the <code>RowMajorDataModel</code> object.
     *
     * @param row the row to add
     */
    public void addRow(RowModel row) {
        this.rows.add(row);
        fireDataChanged(new MutableDataEvent(this, this, -1, -1));
    }
}
