/*
 * Views columns from through to of one matrix row as a vector, so vector index 0 maps to matrix
 * column from.
 */
package com.daltevex.data.matrix.vector;

import com.daltevex.data.matrix.MatrixModel;

/**
 * A vector model for a row in a matrix.
 */

public class RowMatrixModelVectorModel extends AbstractVectorModel {

  private MatrixModel matrix;
  private int row, from, to;

  public boolean hasValue(int column) {
    return matrix.hasValue(row, column + from);
  }

  public double getDoubleValue(int column) {
    return matrix.getValue(row, column + from);
  }

  public Object getName() {
    return new Integer(row);
  }

  /**
   * Both bounds are inclusive: from 2 to 5 gives 4 entries.
   */
  public int getSize() {
    return to + 1 - from;
  }

}
