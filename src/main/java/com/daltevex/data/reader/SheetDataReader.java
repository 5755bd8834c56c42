/*
 * Reads the cells of a SheetModel as typed values, moving by a row index and a column index
 * instead of tokenizing text. nextRow() advances the row and resets the column to -1, and
 * nextValue() advances the column, turns placeholder texts into null and parses the rest with that
 * column's builder. The row counter starts at 0, so the first nextRow() moves to sheet row 1.
 */
package com.daltevex.data.reader;

import com.daltevex.data.typemap.TypemapModel;
import com.daltevex.util.logging.Logging;
import com.daltevex.util.ole.biff.sheet.SheetModel;

/**
 * Reads a worksheet
 */
public class SheetDataReader implements DataReader {

    private SheetModel sheet;

    private Object[] values;

    private Class[] columnTypes;

    private TypemapModel.Builder[] builders;

    /**
     * Iterates in the rows and columns; nextRow() resets the column to -1.
     */
    private int column, row;

    private int rowCount;

    /**
     * The sheet's first row holds the column names; builders parse the cells of each column.
     */
    public SheetDataReader(final SheetModel sheet, final TypemapModel.Builder[] builders) {
        this.sheet = sheet;
        this.builders = builders;
        values = new Object[sheet.getColumnCount()];
        columnTypes = new Class[sheet.getColumnCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = sheet.getValue(0, i);
            columnTypes[i] = builders[i].getBuilderType();
        }
        // rows are read while hasNextRow() holds
        rowCount = -1;
    }

    @Override
    public Object getValue(final int column) {
        return values[column];
    }

    @Override
    public Class getType(final int column) {
        return columnTypes[column];
    }

    @Override
    public int getColumnCount() {
        // Taken directly from the sheet, not from the header arrays.
        return sheet.getColumnCount();
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public void nextRow() {
        column = -1;
        row++;
    }

    @Override
    public Object nextValue() {
        column++;

        final String value = (String) sheet.getValue(row, column);

        // These placeholders, including a single space, are read as missing values.
        if (value == null || value.equals("") || value.equals(" ") || value.equals("n.a.") || value.equals("N/A")
                || value.equals("x") || value.equals("NaN") || value.equals("---")) {
            return null;
        } else {
            try {
                final Object object = builders[column].parseValue(value);
                // A builder that returns null is turned into an exception so that it goes through
                // the same logging path.
                if (object != null)
                    return object;
                else
                    throw new NoSuchFieldException("Instantiation failed for " + value + " as " + builders[column] + " at row " + row);
            } catch (final Exception e) {
                // Parse failures never stop reading; each is logged and the cell becomes null.
                Logging.getInstance().handleException(e);
                return null;
            }
        }
    }

    @Override
    public boolean hasNextRow() {
        // False once row reaches the sheet's last index, so that index is the last row nextRow()
        // moves to.
        return row < sheet.getRowCount() - 1;
    }

    @Override
    public boolean hasNextValue() {
        return column < sheet.getColumnCount() - 1;
    }

    @Override
    public void close() {
    }

    @Override
    public int getLineNumber() {
        // Reports the sheet row index, not a text line.
        return row;
    }

    @Override
    public boolean isSequential() {
        return true;
    }

}
