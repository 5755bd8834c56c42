package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;
import com.daltevex.data.row.RowModel;

import java.util.Locale;

/**
 * <code>DataModel</code> is an interface for a read-only data model.
 * <P>
 * The <code>DataModel</code> defines different ways to access data defined in a two-dimensional table
 * with rows and columns. A <code>DataModel</code> allows access to individual values of the table,
 * to entire rows or columns, or to column names and types. Moreover, the data model also provides
 * information about the structure of the table, such as the number of rows and columns.
 */
public interface DataModel {


    /**
     * Returns true if a given cell contains a value. The input for the cell coordinates are zero-based,
     * so the first cell in the top-left corner of a table has coordinates (0,0).
     *
     * @param row the row coordinate
     * @param column the column coordinate
     * @return true if the given cell contains a value; false otherwise
     * @see #getValueAt(int, int)
     */
    boolean hasValue(int row, int column);

    /**
     * Returns the value of a given cell. The input for the cell coordinates are zero-based,
     * so the first cell in the top-left corner of a table has coordinates (0,0).
     *
     * @param row the row coordinate
     * @param column the column coordinate
     * @return the cell value; <strong>null</strong> if the cell is not defined
     * @see #hasValue(int, int)
     */
    Object getValueAt(int row, int column);

    /**
     * Returns the name of the column at columnIndex. Unnamed columns have <code>null</code> as their name.
     *
     * @param column the column coordinate
     * @return  the name of the column
     */
    Object getColumnName(int column);

    /**
     * Returns the index of a column with the given name. In case of several columns with the same name, the first occurrence is return. 
     *
     * @param name the name of the column
     * @return the column index; -1 if the name is not found.
     */
    int findColumn(Object name);

    /**
     * Returns the index of a column with the given name in the given locale. In case of several columns with the same name, the first occurrence is return.
     *
     * @param name the name of the column
     * @param locale the locale of the column
     * @return the column index; -1 if the name is not found.
     */
    int findColumn(Object name, Locale locale);

    /**
     * Returns the type of a column at columnIndex.
     *
     * @param column the column coordinate
     * @return the column type
     */
    Class getColumnClass(int column);

    /**
     * Returns the number of rows of the data model.
     *
     * @return the number of rows
     */
    int getRowCount();

    /**
     * Returns the number of columns of the data model.
     *
     * @return the number of columns
     */
    int getColumnCount();

    /**
     * Creates a <code>RowModel</code> object for a given row index. 
     * Creates a row object to be used for accessing a row.
     *
     * @param row the row coordinate
     * @return the row model
     */
    RowModel getRowModel(int row);

    /**
     * Creates a <code>ColumnModel</code> object for a given column index.
     * This method returns an instance of <code>ColumnModel</code> that provides access to the
     * column with index <code>column</code>. The column model contains the header name, the column type,
     * and the individual values of the column.     
     * <p/>
     * If <code>column</code> is not a valid column index, this method returns <strong>null</strong>.
     *
     * @param column the column coordinate
     * @return the column model; <b>null</b> if <code>column</code> is not valid
     */
    ColumnModel getColumnModel(int column);
}
