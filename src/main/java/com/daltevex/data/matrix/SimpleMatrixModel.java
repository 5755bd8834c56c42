/*
 * Copies only the numeric columns of a data model into dense arrays, keeping the column names and
 * a present-flag for each cell. It writes and reads itself through Java externalization, and the
 * public no-argument constructor that externalization needs leaves every field unset until
 * readExternal fills them. The stream holds a version int, then the row and column counts, then
 * the column names, then one flag per cell in row-major order. After that comes one double for
 * each present cell only.
 */
package com.daltevex.data.matrix;

import com.daltevex.data.DataModel;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Copies the numeric columns of a data model into a matrix model for efficient access.
 *
 */
public final class SimpleMatrixModel extends AbstractMatrixModel implements Externalizable {
    static final long serialVersionUID = -4851670709070124342L;

    private double[][] values;
    private boolean[][] defined;
    private Object[] columnNames;

    private int rowCount;
    private int columnCount;

    public SimpleMatrixModel() {
    }

    public SimpleMatrixModel(DataModel dataModel) {
        // The first pass counts the columns whose class is Number or a subclass of it, so the
        // arrays can be sized before any copying.
        int columnCount = 0;
        for (int column = 0; column < dataModel.getColumnCount(); column++) {
            if (Number.class.isAssignableFrom(dataModel.getColumnClass(column))) {
                columnCount++;
            }
        }
        this.columnCount = columnCount;
        this.rowCount = dataModel.getRowCount();
        values = new double[rowCount][columnCount];
        defined = new boolean[rowCount][columnCount];
        columnNames = new Object[columnCount];
        // columnIndex is the position in the compacted matrix: with source columns String, Integer
        // and Double, source columns 1 and 2 become matrix columns 0 and 1.
        int columnIndex = 0;
        for (int column = 0; column < dataModel.getColumnCount(); column++) {
            if (Number.class.isAssignableFrom(dataModel.getColumnClass(column))) {
                columnNames[columnIndex] = dataModel.getColumnName(column);
                for (int row = 0; row < dataModel.getRowCount(); row++) {
                    if (dataModel.hasValue(row, column)) {
                        // Present cells are read as Number and converted to double, which relies
                        // on the column class check above.
                        values[row][columnIndex] = ((Number) dataModel.getValueAt(row, column)).doubleValue();
                        defined[row][columnIndex] = true;
                    } else {
                        // An absent cell keeps 0.0 in values.
                        defined[row][columnIndex] = false;
                    }
                }
                columnIndex++;
            }
        }
    }

    @Override
    public boolean hasValue(int row, int column) {
        return defined[row][column];
    }

    @Override
    public Object getColumnName(int column) {
        // An out-of-range index is caught, reported on standard error and answered with null
        // instead of an exception.
        try {
            return columnNames[column];
        } catch (Exception e) {
            System.err.println("Invalid column: " + column);
            return null;
        }
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public double getValue(int row, int column) {
        return values[row][column];
    }

    @Override
    public String toString() {
        return getClass().getName() + "[rowCount=" + rowCount + ",columnCount=" + columnCount + "]";
    }

    @Override
    public void writeExternal(ObjectOutput oo) throws IOException {
        // A format marker written first; readExternal accepts any positive value here.
        oo.writeInt(10000);
        oo.writeInt(getRowCount());
        oo.writeInt(getColumnCount());

        for (int column = 0; column < getColumnCount(); column++) {
            oo.writeObject(columnNames[column]);
        }

        // defined
        for (int row = 0; row < getRowCount(); row++) {
            for (int column = 0; column < getColumnCount(); column++) {
                oo.writeBoolean(defined[row][column]);
            }
        }

        // data
        for (int row = 0; row < getRowCount(); row++) {
            for (int column = 0; column < getColumnCount(); column++) {
                // Only present cells are written, so a 2x2 matrix with one absent cell writes
                // three doubles; the reader needs the flags written above to know which cells
                // follow.
                if (hasValue(row, column)) {
                    oo.writeDouble(values[row][column]);
                }
            }
        }
    }

    @Override
    public void readExternal(ObjectInput oi) throws IOException, ClassNotFoundException {
        int version = oi.readInt();

        // A non-positive marker reads nothing more and leaves all fields unset.
        if (version > 0) { // 10000
            rowCount = oi.readInt();
            columnCount = oi.readInt();

            // The arrays are reallocated from the counts in the stream, which replaces any earlier
            // contents.
            columnNames = new Object[columnCount];
            defined = new boolean[rowCount][columnCount];
            values = new double[rowCount][columnCount];

            for (int column = 0; column < columnCount; column++) {
                columnNames[column] = oi.readObject();
            }

            // defined
            for (int row = 0; row < getRowCount(); row++) {
                for (int column = 0; column < getColumnCount(); column++) {
                    defined[row][column] = oi.readBoolean();
                }
            }

            // data
            for (int row = 0; row < getRowCount(); row++) {
                for (int column = 0; column < getColumnCount(); column++) {
                    // hasValue reads the flags just loaded, so this loop must come after the flag
                    // loop to consume exactly the doubles that were written.
                    if (hasValue(row, column)) {
                        values[row][column] = oi.readDouble();
                    }
                }
            }
        }
    }

}
