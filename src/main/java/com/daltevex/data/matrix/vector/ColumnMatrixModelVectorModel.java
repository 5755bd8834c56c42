/*
 * Views one fixed column of a matrix model as a vector, passing validity, values and name to the
 * matrix; its length is the matrix's row count.
 */
package com.daltevex.data.matrix.vector;

import com.daltevex.data.matrix.MatrixModel;

/**
 * A column of a matrix model.
 */

public class ColumnMatrixModelVectorModel extends AbstractVectorModel {

  private int column;
  private MatrixModel matrix;

  public boolean hasValue(int row) {
    return matrix.hasValue(row, column);
  }

  public double getDoubleValue(int row) {
    return matrix.getValue(row, column);
  }

  public Object getName() {
    return matrix.getColumnName(column);
  }

  public int getSize() {
    return matrix.getRowCount();
  }

}
