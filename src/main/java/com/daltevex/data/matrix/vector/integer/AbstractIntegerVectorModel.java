/*
 * Builds a vector over integer rows: subclasses give valueAt and hasValue, and the double, boxed
 * and text views all come from valueAt.
 */
package com.daltevex.data.matrix.vector.integer;

import com.daltevex.data.matrix.vector.AbstractVectorModel;

/**
 * Skeletal implementation of the
 * <code>IntegerVectorModel</code> interface.
 */

public abstract class AbstractIntegerVectorModel extends AbstractVectorModel implements IntegerVectorModel {

  public double getDoubleValue(int row) {
    return valueAt(row);
  }

  /**
   * Redeclared abstract so subclasses must supply it; an int converted to double is never NaN, so
   * the inherited test would report every row present.
   */
  public abstract boolean hasValue(int row);

  public Object getValue(int row) {
    return new Integer(valueAt(row));
  }

  public Class getColumnClass() {
    return Integer.class;
  }

  public String toString() {
    // Concatenating the Class object itself makes the text start with "class " before the full
    // name.
    String s = getClass() + "[";
    for (int i = 0; i < getSize(); i++) {
      if (hasValue(i)) {
        s += valueAt(i);
      } else {
        s += "NaN";
      }
      if (i < getSize() - 1) s += ", ";
    }
    s += "]";
    return s;
  }

}
