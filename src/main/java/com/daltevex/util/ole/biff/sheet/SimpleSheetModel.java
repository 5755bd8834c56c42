/*
 * Keeps a named sheet's cell values in a hashtable keyed by packed row and column, with the counts
 * held separately.
 */
package com.daltevex.util.ole.biff.sheet;

import java.util.Hashtable;

public class SimpleSheetModel implements SheetModel {

    private Hashtable cells = new Hashtable();
    private int columnCount = 0;
    private int rowCount = 0;

    private String name;


    public String getName() {
        return name;
    }

    /**
     * Absent cells give null, as Hashtable.get returns for missing keys.
     */
    public Object getValue(int rowIndex, int colIndex) {
        return this.cells.get(cellKey(rowIndex, colIndex));
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public int getColumnCount() {
      return  this.columnCount;
    }

    public String toString() {
        return getClass().getName() + "[name=" + getName() + ",rowCount=" + rowCount + ",columnCount=" + columnCount + "]";
    }

    // Packs the row into the upper 32 bits and adds the column.
    private Long cellKey(int rowIndex, int colIndex) {
        // Long arithmetic avoids int overflow: row 2, column 5 gives 8589934597.
        return new Long(rowIndex * 0x100000000l + colIndex);
    }

}
