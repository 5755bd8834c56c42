package com.daltevex.data.matrix.timed;

import com.daltevex.data.matrix.MatrixModel;

import java.util.Date;

/**
 * {@link com.daltevex.data.matrix.MatrixModel} with a time column.
 */
public interface TimedMatrixModel extends MatrixModel {
    /**
     * Returns the Date object associated with row
     *
     * @param rowIndex the row index
     * @return object  associated with index
     */
    Date getDate(int rowIndex);

    /**
     * Returns the time stamp associated with row
     *
     * @param rowIndex the row index
     * @return time stamp associated with index
     */
    long getTime(int rowIndex);

    /**
     * Returns the name of this model's time column.
     *
     * @return name of this model's time column
     */
     Object getTimeHeader();
}
