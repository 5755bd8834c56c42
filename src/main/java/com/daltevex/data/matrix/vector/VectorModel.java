package com.daltevex.data.matrix.vector;

import com.daltevex.data.column.ColumnModel;

/**
 * A model for a vector. In addition to the methods provided by
 * <code>ColumnModel</code> this models provides methods for numeric
 * vector access.
 */

public interface VectorModel extends ColumnModel {

  /**
   * Method hasValue
   *
   * @param row
   * @return true, if the value specified by row has a value.
   */
  public boolean hasValue(int row);

  /**
   * Method getDoubleValue
   *
   * @param row
   * @return the value specified by row converted to a double.
   */
  public double getDoubleValue(int row);

}
