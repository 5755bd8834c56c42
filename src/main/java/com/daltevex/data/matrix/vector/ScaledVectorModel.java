/*
 * Maps each input value linearly by subtracting the minimum, multiplying by scale and adding
 * shift.
 */
package com.daltevex.data.matrix.vector;

/**
 * A scaled vector model.
 */

public class ScaledVectorModel extends AbstractVectorModel {

  private VectorModel input;
  private double minimum, shift, scale;

  public boolean hasValue(int row) {
    return input.hasValue(row);
  }

  public double getDoubleValue(int row) {
    // E.g. minimum 10, scale 0.5 and shift 1 map 30 to (30-10)*0.5+1 = 11.
    return (input.getDoubleValue(row) - minimum) * scale + shift;
  }

  public Object getName() {
    return input.getName();
  }

  public int getSize() {
    return input.getSize();
  }

}
