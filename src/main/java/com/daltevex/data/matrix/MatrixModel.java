/*
 * Adds to the data model a primitive double read of one cell.
 */
package com.daltevex.data.matrix;

import com.daltevex.data.DataModel;

public interface MatrixModel extends DataModel {
    double getValue(int row, int col);

}
