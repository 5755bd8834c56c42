/*
 * Stores values and a parallel validity flag per row; the values array fixes the length, and
 * validity is read apart from the stored double.
 */
package com.daltevex.data.matrix.vector;

/**
 * A simple implementation of a vector.
 */

public class SimpleVectorModel extends AbstractVectorModel {

  private Object tag;
  private double[] values;
  private boolean[] valid;

  public boolean hasValue(int row) {
    return valid[row];
  }

  public double getDoubleValue(int row) {
    return values[row];
  }

  public Object getName() {
    return tag;
  }

  public Class getColumnClass() {
    return Double.class;
  }

  public int getSize() {
    return values.length;
  }

}
