package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;

import java.util.Vector;

/**
 * Class for a mutable data model that is in columnMajor format.
 */
public class ColumnMajorDataModel extends AbstractMutableDataModel {

    /** A list of <code>ColumnModel</code>s */        
    private Vector columns;

    /**
     * Constructs an empty <code>ColumnMajorDataModel</code> object.
     */
    public ColumnMajorDataModel() {
        columns = new Vector();
    }

    /** {@inheritDoc} */
    public boolean hasValue(int row, int column) {
        return ((ColumnModel) columns.elementAt(column)).hasValue(row);       
    }

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column) {
        return ((ColumnModel) columns.elementAt(column)).getValue(row);
    }

    /** {@inheritDoc} */
    public Object getColumnName(int column) {
        return ((ColumnModel) columns.elementAt(column)).getName();
    }

    /** {@inheritDoc} */
    public Class getColumnClass(int column) {
        return ((ColumnModel) columns.elementAt(column)).getColumnClass();
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        if(columns.size() > 0) {
            return ((ColumnModel) columns.elementAt(0)).getSize();
        } else {
            return 0;
        }
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return columns.size();
    }

    /**
     *{@inheritDoc}
     */
    public ColumnModel getColumnModel(int column) {
        return (ColumnModel) this.columns.elementAt(column);
    }

    /**
     * Adds a column to the <code>ColumnMajorDataModel</code> object.
     *
     * @param column the column to add
     */
    public void addColumn(ColumnModel column) {
        this.columns.addElement(column);
        fireStructureChanged(new MutableDataEvent(this, this, -1, -1));
    }
}
