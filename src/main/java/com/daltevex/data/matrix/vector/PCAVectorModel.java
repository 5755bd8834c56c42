/*
 * Projects each matrix row onto one stored component, scaled by the square root of that
 * component's eigenvalue.
 */
package com.daltevex.data.matrix.vector;

import com.daltevex.data.matrix.MatrixModel;

/**
 * The projection of the rows of a matrix on a principal component.
 */

public class PCAVectorModel extends AbstractVectorModel {

  private MatrixModel matrix;
  private double[][] components;
  private double[] eigenvalues;
  private int component;
  private Object tag;

  /**
   * The dot product is divided by the component's squared length, so the component need not be
   * unit length; e.g. component (1,1), row (2,4) and eigenvalue 4 give 6/2*2 = 6.
   */
  public double getDoubleValue(int row) {
    double result = 0;
    double divisor = 0;
    for (int c = 0; c < matrix.getColumnCount(); c++) {
      result += components[component][c] * matrix.getValue(row, c);
      divisor += components[component][c] * components[component][c];
    }
    return result / divisor * Math.sqrt(eigenvalues[component]);
  }

  public Object getName() {
    return tag;
  }

  public int getSize() {
    return matrix.getRowCount();
  }
}
