/*
 * Serves a stored sorted array by index and takes only its name from the source vector; a row is
 * missing when its entry is NaN.
 */
package com.daltevex.data.matrix.vector;

/**
 * The sorted values of another vector.
 */

public class SortedVectorModel extends AbstractVectorModel {

  private double[] sorted;
  private VectorModel source;

  public double getDoubleValue(int row) {
    return sorted[row];
  }

  public Object getName() {
    return source.getName();
  }

  public int getSize() {
    return sorted.length;
  }

}
