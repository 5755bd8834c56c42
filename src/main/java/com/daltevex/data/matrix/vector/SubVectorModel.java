/*
 * Subtracts the second vector from the first row by row when a row is read; it is as long as the
 * shorter input and takes the first input's name.
 */
package com.daltevex.data.matrix.vector;

/**
 * The element-wise difference of two vectors.
 */

public class SubVectorModel extends AbstractVectorModel {

  private VectorModel first, second;

  public boolean hasValue(int row) {
    return first.hasValue(row) && second.hasValue(row);
  }

  public double getDoubleValue(int row) {
    return first.getDoubleValue(row) - second.getDoubleValue(row);
  }

  public Object getName() {
    return first.getName();
  }

  public int getSize() {
    return Math.min(first.getSize(), second.getSize());
  }
}
