/*
 * Presents two data models side by side as one, with the first model's columns followed by the
 * second's. Each column-based call checks the index against the first model's column count and
 * either forwards the index unchanged or shifts it down into the second model.
 */
package com.daltevex.data;

/**
 * <code>CombinedDataModel</code> is an implementation that combines two <code>DataModel</code>s by joining the columns.
 */        
public class CombinedDataModel extends AbstractDataModel {

    private DataModel first, second;

    /**
     * Creates a model whose columns are those of <code>first</code> followed by those of <code>second</code>.
     */
    public CombinedDataModel(DataModel first, DataModel second) {
        this.first = first;
        this.second = second;
    }

    /** {@inheritDoc} */
    public boolean hasValue(int row, int column) {
        // Example: if the first model has 3 columns, column 4 maps to column 1 of the second
        // model.
        if (column < this.first.getColumnCount()) {
            return this.first.hasValue(row, column);
        } else {
            return this.second.hasValue(row, column - this.first.getColumnCount());
        }
    }

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column) {
        if(column < this.first.getColumnCount()) {
            return this.first.getValueAt(row, column);
        } else {
            return this.second.getValueAt(row, column - this.first.getColumnCount());
        }
    }

    /** {@inheritDoc} */
    public Object getColumnName(int column) {
        if(column < this.first.getColumnCount()) {
            return this.first.getColumnName(column);
        } else {
            return this.second.getColumnName(column - this.first.getColumnCount());
        }
    }

    /** {@inheritDoc} */
    public int findColumn(Object name) {
        // A name present in both models resolves to the first model's column. A hit in the second
        // model is shifted up by the first model's column count.
        int index = this.first.findColumn(name);
        if(index >= 0) {
            return index;
        } else {
            int secondIndex = this.second.findColumn(name);
            return secondIndex >= 0 ? secondIndex + this.first.getColumnCount() : -1;
        }
    }

    /** {@inheritDoc} */
    public Class getColumnClass(int column) {
        if(column < this.first.getColumnCount()) {
            return this.first.getColumnClass(column);
        } else {
            return this.second.getColumnClass(column - this.first.getColumnCount());
        } 
    }

    /** {@inheritDoc} */
    public int getRowCount() {
        // Only rows present in both models are exposed, so a 10-row model combined with a 7-row
        // model gives 7 rows.
        return Math.min(this.first.getRowCount(), this.second.getRowCount());
    }

    /** {@inheritDoc} */
    public int getColumnCount() {
        return this.first.getColumnCount() + this.second.getColumnCount();
    }
}
