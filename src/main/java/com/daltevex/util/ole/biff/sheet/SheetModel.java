/*
 * Reads cell values by row and column, and reports grid dimensions.
 */
package com.daltevex.util.ole.biff.sheet;

public interface SheetModel {

    public Object getValue(int rowIndex, int colIndex);

    public int getRowCount();
    public int getColumnCount();
}
