/*
 * Holds a table as column names, column classes and a list of row arrays, and serves them through
 * AbstractTableModel. Subclasses build their rows and hand them to setRows, which also fills in
 * missing column classes from the values. Other constructors copy rows from a DataReader through
 * DataModelTableModel or read a JDBC result set. The static helpers copy names, classes and cells
 * out of any TableModel, and SimpleTableModel uses them as well.
 */
package com.daltevex.data.table;

import com.daltevex.data.SimpleDataModel;
import com.daltevex.data.db.DatabaseDriver;
import com.daltevex.data.db.JDBCTypes;
import com.daltevex.data.reader.DataReader;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A table whose rows are kept as arrays, read from a data reader or a result set.
 */
public class RowMajorTableModel extends AbstractTableModel {
    private String[] columnNames;
    private Class[] columnClasses;
    /**
     * Each array is one row indexed by column. setRows copies the list but shares the arrays with
     * the caller.
     */
    private final List<Object[]> rows = new ArrayList<Object[]>();

    /**
     * Subclasses using this constructor must call setRows before the model is used, since
     * columnNames starts out null and getColumnCount reads its length.
     */
    protected RowMajorTableModel() {
    }

    public RowMajorTableModel(DataReader dataReader) {
        TableModel model = new DataModelTableModel(new SimpleDataModel(dataReader));
        setRows(getColumnNames(model), getColumnClasses(model), Arrays.asList(getData(model)));
    }

    /**
     * Takes the given rows; a column without a class gets the class shared by all its values (else Object).
     */
    public RowMajorTableModel(String[] columnNames, Class[] columnClasses, List<Object[]> rows) {
        setRows(columnNames, columnClasses, rows);
    }

    protected void setRows(String[] columnNames, Class[] columnClasses, List<Object[]> rows) {
        this.columnNames = columnNames;
        // The class array is cloned, so filling it in below leaves the caller's array untouched; a
        // null array means every class is inferred.
        this.columnClasses = columnClasses != null ? columnClasses.clone() : new Class[columnNames.length];
        this.rows.clear();
        this.rows.addAll(rows);
        // Per column, the first non-null value sets a missing class, and any later value that is
        // not an instance of the class widens it to Object: Integer then Integer stays Integer,
        // while Integer then String becomes Object. A given class is widened the same way, and
        // null values never change the class.
        for (int column = 0; column < columnNames.length; column++) {
            for (Object[] values : rows) {
                if (this.columnClasses[column] == null && values[column] != null) {
                    this.columnClasses[column] = values[column].getClass();
                } else if (values[column] != null && !this.columnClasses[column].isInstance(values[column])) {
                    this.columnClasses[column] = Object.class;
                }
            }
        }
    }

    /**
     * Reads all rows of a result set; without a driver the column classes come from the JDBC types.
     */
    public RowMajorTableModel(DatabaseDriver driver, ResultSet resultSet) throws SQLException {
        ResultSetMetaData meta = resultSet.getMetaData();
        int columnCount = meta.getColumnCount();
        columnNames = new String[columnCount];
        columnClasses = new Class[columnCount];
        for (int column = 0; column < columnCount; column++) {
            columnNames[column] = meta.getColumnLabel(column + 1);
            // JDBC column indices start at 1, hence column + 1. Without a driver, classes come
            // from the JDBC type codes and values come from getObject.
            columnClasses[column] = driver != null ? driver.getColumnClass(meta, column + 1) : JDBCTypes.toJavaClass(meta.getColumnType(column + 1));
        }
        // Every row is read at once; the result set is not closed here.
        while (resultSet.next()) {
            Object[] values = new Object[columnCount];
            for (int column = 0; column < columnCount; column++) {
                values[column] = driver != null ? driver.getValue(resultSet, columnClasses[column], column + 1) : resultSet.getObject(column + 1);
            }
            rows.add(values);
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public Class getColumnClass(int column) {
        // A column whose class stayed null, such as one holding only null values, reports Object.
        return columnClasses[column] != null ? columnClasses[column] : Object.class;
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }

    static String[] getColumnNames(TableModel model) {
        String[] columnNames = new String[model.getColumnCount()];
        for (int column = 0; column < columnNames.length; column++) {
            columnNames[column] = model.getColumnName(column);
        }
        return columnNames;
    }

    static Class[] getColumnClasses(TableModel model) {
        Class[] columnClasses = new Class[model.getColumnCount()];
        for (int column = 0; column < columnClasses.length; column++) {
            columnClasses[column] = model.getColumnClass(column);
        }
        return columnClasses;
    }

    /**
     * Copies every cell into a new two-dimensional array, row by row.
     */
    static Object[][] getData(TableModel model) {
        Object[][] data = new Object[model.getRowCount()][model.getColumnCount()];
        for (int row = 0; row < data.length; row++) {
            for (int column = 0; column < data[row].length; column++) {
                data[row][column] = model.getValueAt(row, column);
            }
        }
        return data;
    }
}
