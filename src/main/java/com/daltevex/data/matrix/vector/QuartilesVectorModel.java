/*
 * Passes an input vector's values, name and length through unchanged; a row is missing when its
 * value is NaN.
 */
package com.daltevex.data.matrix.vector;

public class QuartilesVectorModel extends AbstractVectorModel {

  private VectorModel input;

  public double getDoubleValue(int row) {
    return input.getDoubleValue(row);
  }

  public Object getName() {
    return input.getName();
  }

  public int getSize() {
    return input.getSize();
  }

}
