/*
 * Gives the mutable data-model base the same matrix behavior as the immutable base. Cells are
 * boxed Doubles from getValue, NaN means no value, and every column is of class Double. A column
 * without its own name reads as "Column " followed by its index.
 */
package com.daltevex.data.matrix;

import com.daltevex.data.AbstractMutableDataModel;

public abstract class AbstractMutableMatrixModel extends AbstractMutableDataModel implements MatrixModel {

    @Override
    public Object getValueAt(int row, int column) {
        return new Double(getValue(row, column));
    }

    // defined

    @Override
    public boolean hasValue(int row, int column) {
        return !Double.isNaN(getValue(row, column));
    }

    // columns

    @Override
    public Object getColumnName(int column) {
        // Default name, for example column 2 reads as "Column 2".
        return "Column " + column;
    }

    @Override
    public int findColumn(Object name) {
        // Linear search by equals: the first matching column wins, and -1 is returned when no name
        // matches.
        int index = -1;
        for (int i = 0; i < getColumnCount(); i++) {
            if (getColumnName(i) != null && getColumnName(i).equals(name)) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public Class getColumnClass(int i) {
        return Double.class;
    }

}
