/*
 * Derives the column-model accessors of a numeric vector from one double per row, which subclasses
 * supply through getDoubleValue.
 */
package com.daltevex.data.matrix.vector;

import com.daltevex.data.column.AbstractColumnModel;

/**
 * A vector model.
 */

public abstract class AbstractVectorModel extends AbstractColumnModel implements VectorModel {

  /**
   * Default missing-value rule: a row is missing exactly when its double is NaN.
   */
  public boolean hasValue(int row) {
    return !Double.isNaN(getDoubleValue(row));
  }

  public abstract double getDoubleValue(int row);

  public Class getColumnClass() {
    return Double.class;
  }

  public Object getValue(int row) {
    return new Double(getDoubleValue(row));
  }


  /**
   * Missing rows print as NaN, and entries are separated by a comma and a space.
   */
  public String toString() {
    String s = getClass().getName() + "[";
    for (int i = 0; i < getSize(); i++) {
      if (hasValue(i)) {
        s += getDoubleValue(i);
      } else {
        s += "NaN";
      }
      if (i < getSize() - 1) s += ", ";
    }
    s += "]";
    return s;
  }

}
