/*
 * Applies a one-variable function to each row of an input vector when the row is read.
 */
package com.daltevex.data.matrix.vector;

import com.daltevex.data.matrix.vector.function.Function;

/**
 * A vector whose values are a function applied to another vector.
 */

public class FunctionVectorModel extends AbstractVectorModel {

  private VectorModel input;
  private Function function;

  /**
   * The function is checked at the input's value, e.g. a base-10 logarithm marks rows holding 0 as
   * missing.
   */
  public boolean hasValue(int row) {
    return input.hasValue(row) && function.isDefinedAt(input.getDoubleValue(row));
  }

  public double getDoubleValue(int row) {
    return function.evaluate(input.getDoubleValue(row));
  }

  public Object getName() {
    return input.getName();
  }

  public int getSize() {
    return input.getSize();
  }

}
