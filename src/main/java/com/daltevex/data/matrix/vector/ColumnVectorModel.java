/*
 * Adapts a generic column to a vector, reading each value as a double either by casting it to
 * Number or by parsing its text.
 */
package com.daltevex.data.matrix.vector;

import com.daltevex.data.column.ColumnModel;

/**
 * A model for a column interpreted as a vector.
 */

public class ColumnVectorModel extends AbstractVectorModel {

  private ColumnModel column;
  private boolean numeric;

  public boolean hasValue(int row) {
    return column.hasValue(row);
  }

  public double getDoubleValue(int row) {
    if (numeric) {
      return ((Number) column.getValue(row)).doubleValue();
    } else {
      // Text that fails to parse, e.g. "abc", becomes NaN, while hasValue still reports the
      // column's own answer for that row.
      try {
        return Double.valueOf(column.getValue(row).toString()).doubleValue();
      } catch (NumberFormatException e) {
        return Double.NaN;
      }
    }
  }

  public Object getName() {
    return column.getName();
  }

  public int getSize() {
    return column.getSize();
  }

}
