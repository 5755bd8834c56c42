/*
 * Presents a remapped view of another DataModel: each visible row and column index is looked up in
 * rowMap and colMap, and every read goes to sourceModel at the mapped position. Row and column
 * counts are the lengths of the two maps.
 */
package com.daltevex.database.multidim;

import com.daltevex.data.AbstractDataModel;
import com.daltevex.data.DataModel;

public class AdvancedHierarchyDataModel extends AbstractDataModel {

    private int[] rowMap;
    private int[] colMap;
    private DataModel sourceModel;

    public AdvancedHierarchyDataModel(DataModel sourceModel, int[] rowMap, int[] colMap) {
        this.sourceModel = sourceModel;
        this.rowMap = rowMap;
        this.colMap = colMap;
    }

    @Override
    public boolean hasValue(int rowIndex, int columnIndex) {
        // A -1 entry in either map means the cell has no counterpart in the source, so the source
        // model is not asked.
        if (rowMap[rowIndex] != -1 && colMap[columnIndex] != -1) {
            return sourceModel.hasValue(rowMap[rowIndex], colMap[columnIndex]);
        } else {
            return false;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (rowMap[rowIndex] == -1 || colMap[columnIndex] == -1) {
            return null;
        }
        return sourceModel.getValueAt(rowMap[rowIndex], colMap[columnIndex]);
    }

    @Override
    public Object getColumnName(int columnIndex) {
        return sourceModel.getColumnName(colMap[columnIndex]);
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return sourceModel.getColumnClass(colMap[columnIndex]);
    }

    @Override
    public int getRowCount() {
        return rowMap.length;
    }

    @Override
    public int getColumnCount() {
        return colMap.length;
    }
}
