/*
 * Divides each row of an input vector by one stored divisor, keeping the input's validity, name
 * and length.
 */
package com.daltevex.data.matrix.vector;

/**
 * Another vector divided by a constant.
 */

public class NormalizedVectorModel extends AbstractVectorModel {

  private VectorModel input;
  private double divisor;

  public boolean hasValue(int row) {
    return input.hasValue(row);
  }

  /**
   * This is double division, so a zero divisor gives infinity or NaN, not an exception.
   */
  public double getDoubleValue(int row) {
    return input.getDoubleValue(row) / divisor;
  }

  public Object getName() {
    return input.getName();
  }

  public int getSize() {
    return input.getSize();
  }

}
