/*
 * Takes the natural logarithm of an input vector when a row is read.
 */
package com.daltevex.data.matrix.vector;

/**
 * The natural logarithm of another vector.
 */

public class LogVectorModel extends AbstractVectorModel {

  private VectorModel input;

  /**
   * Zero or negative inputs count as missing; getDoubleValue itself does not check them.
   */
  public boolean hasValue(int row) {
    return input.hasValue(row) && input.getDoubleValue(row) > 0;
  }

  public double getDoubleValue(int row) {
    return Math.log(input.getDoubleValue(row));
  }

  public Object getName() {
    return input.getName();
  }

  public int getSize() {
    return input.getSize();
  }

}
