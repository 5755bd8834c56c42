/*
 * Holds per-row values with a parallel validity array, so a row can be missing whatever double is
 * stored for it.
 */
package com.daltevex.data.matrix.vector;

public class AverageVectorModel extends AbstractVectorModel {

  private double[] values;
  private boolean[] valid;
  private Object tag;

  public boolean hasValue(int row) {
    return valid[row];
  }

  public double getDoubleValue(int row) {
    return values[row];
  }

  public Object getName() {
    return tag;
  }

  public int getSize() {
    return values.length;
  }

}
