package com.daltevex.data.matrix.timed;

import com.daltevex.data.column.ColumnModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * {@link TimedMatrixModel} implementation using {@link ColumnModel}s.
 */
public class SimpleTimedMatrixModel extends AbstractTimedMatrixModel {
    private final List columns = new ArrayList();
    ColumnModel timeColumn;

    public SimpleTimedMatrixModel(ColumnModel timeColumn, ColumnModel[] columns) {
        this.timeColumn = timeColumn;
        this.columns.addAll(Arrays.asList(columns));
    }

    /**
     * Returns the name of the column at <code>columnIndex</code>.
     *
     * @param	columnIndex  the column index
     * @return  the name of the column at <code>columnIndex</code>
     */
    @Override
    public Object getColumnName(int columnIndex) {
        return ((ColumnModel) columns.get(columnIndex)).getName();
    }

    /**
     * Returns the name of this model's time column.
     *
     * @return name of this model's time column
     */
     @Override
     public Object getTimeHeader() {
         return timeColumn.getName();
     }

    /**
     * Returns false if this model does not hold a value for a data point. That is,
     * <code>getValue(row, column)</code> would return <code>Double.NaN</code>.
     *
     * @param row       the row
     * @param column    the column
     * @return          true if a value exists
     */
    @Override
    public boolean hasValue(int row, int column) {
        return ((ColumnModel) columns.get(column)).hasValue(row);
    }

    /**
     * Returns the time stamp associated with row
     * @param rowIndex the row index
     * @return time stamp associated with index
     */
    @Override
    public long getTime(int rowIndex) {
        return getDate(rowIndex).getTime();
    }

    @Override
    public Date getDate(int rowIndex) {
        return (Date)timeColumn.getValue(rowIndex);
    }

    /**
     * Returns the number of columns in the matrix.
     *
     * @return the number of columns in the matrix
     */
    @Override
    public int getColumnCount() {
        return columns.size();
    }

    /**
     * Returns the number of rows in the matrix.
     *
     * @return  the number of rows in the matrix
     */
    @Override
    public int getRowCount() {
        return timeColumn.getSize();
    }

    /**
     * Returns the value for the cell at <code>rowIndex</code> and
     * <code>columnIndex</code>.
     *
     * @param rowIndex the row whose value is to be queried
     * @param columnIndex  the column whose value is to be queried
     * @return the value at the specified cell
     */
    @Override
    public double getValue(int rowIndex, int columnIndex) {
        return ((Number)((ColumnModel) columns.get(columnIndex)).getValue(rowIndex)).doubleValue();
    }

}
