/*
 * Holds a whole table in memory as a row-major Object array, with parallel arrays of column names
 * and column classes, filled once by a constructor and then only read. Data can be copied from
 * another DataModel, parsed from tab-separated text whose first two lines give names and class
 * names, or pulled from a DataReader. The text and DataReader paths store values the same way and
 * reuse the object above when it is equal, so runs of equal values in a column share one
 * reference. The Externalizable methods write and read a compact form: one presence flag per cell,
 * then only the present values, encoded by column class.
 */
package com.daltevex.data;

import com.daltevex.data.reader.DataReader;
import com.daltevex.util.logging.Logging;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * Constructs DataModel from data.
 *
 */

public final class SimpleDataModel extends AbstractDataModel implements Externalizable {
    /**
     * Externalizable classes are still matched by this identifier when a stream is read back, so
     * changing it makes earlier streams unreadable.
     */
    static final long serialVersionUID = -3175316423606085277L;
    /**
     * Indexed as data[row][column]; null marks a missing value, and the array length is the row
     * count.
     */
    private Object[][] data;
    /**
     * Its length defines the column count, so columnClasses and every row are expected to have the
     * same length.
     */
    private Object[] columnNames;
    private Class[] columnClasses;

    /**
     * Externalizable reading creates the instance through this public no-argument constructor and
     * then fills every field in readExternal; until then all three arrays are null.
     */
    public SimpleDataModel() {
    }

    /**
     * Create a copy of a DataModel.
     */
    public SimpleDataModel(DataModel dataModel) {

        // Names, classes and cells are read through the source's public methods once, so later
        // changes to the source do not show in the copy.
        columnNames = new Object[dataModel.getColumnCount()];
        columnClasses = new Class[dataModel.getColumnCount()];
        data = new Object[dataModel.getRowCount()][dataModel.getColumnCount()];

        for (int columnIndex = 0; columnIndex < dataModel.getColumnCount(); columnIndex++) {
            columnNames[columnIndex] = dataModel.getColumnName(columnIndex);
            columnClasses[columnIndex] = dataModel.getColumnClass(columnIndex);

            for (int rowIndex = 0; rowIndex < dataModel.getRowCount(); rowIndex++) {
                // Cells the source reports as empty are stored as null, so hasValue on the copy
                // gives the same answers as on the source.
                if (dataModel.hasValue(rowIndex, columnIndex)) {
                    data[rowIndex][columnIndex] = dataModel.getValueAt(rowIndex, columnIndex);
                } else {
                    data[rowIndex][columnIndex] = null;
                }
            }
        }
    }

    /**
     * Load data from a Reader
     */
    public SimpleDataModel(Reader reader) {
        LineNumberReader dataReader;
        String line = "";
        String stringValue = "";

        // The LineNumberReader supplies the line number used in the error messages below.
        dataReader = new LineNumberReader(reader);
        Vector dataList = new Vector();
        try {
            // The first line holds the column names and the second the class names, both split on
            // tabs. If the input has fewer than two lines, readLine returns null, the tokenizer
            // constructor fails, and the catch block turns this into an IllegalArgumentException.
            StringTokenizer columnNamesStringTokenizer = new StringTokenizer(dataReader.readLine(), "\t");
            StringTokenizer columnClassesStringTokenizer = new StringTokenizer(dataReader.readLine(), "\t");

            // The class line alone decides the column count. A names line with fewer tokens makes
            // nextToken fail below, while extra names are ignored.
            int columnCount = columnClassesStringTokenizer.countTokens();

            columnNames = new Object[columnCount];
            columnClasses = new Class[columnCount];

            Constructor[] constructor = new Constructor[columnCount];
            Class[] constructorClass = new Class[]{java.lang.String.class};

            for (int c = 0; c < columnCount; c++) {
                columnNames[c] = columnNamesStringTokenizer.nextToken();
                String className = columnClassesStringTokenizer.nextToken();
                try {
                    // A name is tried as written and then with the java.lang prefix, so "Double"
                    // and "java.lang.Double" both resolve. If both fail, the
                    // ClassNotFoundException reaches the outer catch.
                    columnClasses[c] = Class.forName(className);
                } catch (java.lang.ClassNotFoundException e) {
                    columnClasses[c] = Class.forName("java.lang." + className);
                }
                if (columnClasses[c] == null) {
                    throw new java.lang.ClassNotFoundException(className);
                }

                // Each column class needs a public constructor taking one String, which is how
                // every cell text becomes a value, e.g. new Integer("42"). A class without one
                // fails the whole read.
                constructor[c] = columnClasses[c].getConstructor(constructorClass);
                if (constructor[c] == null) {
                    throw new java.lang.ClassNotFoundException(constructorClass.toString());
                }
            }
            // Reads data lines until end of input, building one Vector with exactly columnCount
            // entries per line.
            while (true) {
                line = dataReader.readLine();
                if (line == null) {
                    break;
                }
                Vector data = new Vector(columnCount);
                // StringTokenizer treats adjacent tabs as one separator, so an empty field between
                // two values yields no token and later values move one column left. Only a line
                // that runs out of tokens fills its remaining columns with null.
                StringTokenizer dataStringTokenizer = new StringTokenizer(line, "\t");

                for (int c = 0; c < columnCount; c++) {
                    if (dataStringTokenizer.hasMoreTokens()) {
                        stringValue = dataStringTokenizer.nextToken().trim();
                    } else {
                        stringValue = null;
                    }
                    // These placeholder spellings, like missing or empty fields, are stored as
                    // null rather than passed to the constructor.
                    if (stringValue == null || stringValue.equals("") || stringValue.equals("n.a.") || stringValue.equals("N/A") || stringValue.equals("x") || stringValue.equals("NaN") || stringValue.equals("---") || stringValue.equals("Infinity") || stringValue.equals("-Infinity")) {
                        data.addElement(null);
                    } else {
                        Object[] constructorParameters = new Object[]{stringValue};
                        try {
                            // A value the constructor rejects, such as "abc" in an Integer column,
                            // is logged and stored as null, and reading continues with the next
                            // field. Only failures outside this block abort the read.
                            Object value = constructor[c].newInstance(constructorParameters);
                            if (value != null) {
                                data.addElement(value);
                            } else {
                                System.err.println("Instantiation failed for " + stringValue + " as " + constructor[c] + " at line " + dataReader.getLineNumber());
                                throw new NoSuchFieldException("Instantiation failed for " + stringValue + ",constructor=" + constructor[c]);
                            }
                        } catch (Exception e) {
                            Logging.getInstance().handleException(e);
                            data.addElement(null);
                            System.err.println("Instantiation failed for " + stringValue + " as " + constructor[c] + " at line " + dataReader.getLineNumber());
                        }
                    }
                }
                dataList.addElement(data);
            }
            // Copies the collected row Vectors into the data array in the same row and column
            // order.
            data = new Object[dataList.size()][columnCount];

            for (int c = 0; c < columnCount; c++) {
                for (int r = 0; r < dataList.size(); r++) {
                    Object value = ((Vector)dataList.elementAt(r)).elementAt(c);
                    data[r][c] = value;
                }
            }
        } catch (Exception e) {
            // Any failure in parsing, including a bad header, ends construction with an
            // IllegalArgumentException that keeps the cause and names the current line number.
            Logging.getInstance().handleException(e);
            System.out.println("Error in reading line number " + dataReader.getLineNumber() + ". Token is " + stringValue);
            throw new IllegalArgumentException("Error in reading line number " + dataReader.getLineNumber(), e);
        } finally {
            // The given reader is closed whether reading succeeded or not, so callers must not use
            // it afterwards.
            try {
                reader.close();
            } catch (java.io.IOException e) {
                Logging.getInstance().handleException(e);
            }
        }
    }

    /**
     * Column names come from getValue and column classes from getType, one call per column. The
     * data rows follow in one of two modes, chosen by getRowCount.
     */
    public SimpleDataModel(DataReader dataReader) {
        int index;
        int rowIndex;

        try {
            columnNames = new Object[dataReader.getColumnCount()];
            columnClasses = new Class[dataReader.getColumnCount()];
            for (index = 0; index < dataReader.getColumnCount(); index++) {
                columnNames[index] = dataReader.getValue(index);
                columnClasses[index] = dataReader.getType(index);
            }

            // Read the data
            if (dataReader.getRowCount() == -1) {   // Data lines are dynamic
                // A row count of -1 means the number of rows is not known in advance, so rows are
                // gathered in a list until hasNextRow returns false.
                List rows = new ArrayList();
                Object[] lastRow = null;
                while (dataReader.hasNextRow()) {
                    // In this mode nextRow is called before a row's values are read, whereas the
                    // fixed-count branch calls it after each row.
                    dataReader.nextRow();
                    if (dataReader.hasNextValue()) {
                        Object[] row = new Object[dataReader.getColumnCount()];
                        // Tracks whether the row has any non-null value. A row where every value
                        // is null is dropped and does not become lastRow.
                        boolean hasValue = false;
                        for (rowIndex = 0; rowIndex < dataReader.getColumnCount(); rowIndex++) {
                            // A row with fewer values than columns gets null in its remaining
                            // cells.
                            if (dataReader.hasNextValue()) {
                                Object value = dataReader.nextValue();
                                if (value != null) {
                                    row[rowIndex] = value;
                                    // Equal values in consecutive kept rows share one object.
                                    // Example: values 5, 5, 7 in a column give rows 0 and 1 the
                                    // same reference and row 2 its own.
                                    if (lastRow != null && lastRow[rowIndex] != null && lastRow[rowIndex].equals(row[rowIndex])) {
                                        row[rowIndex] = lastRow[rowIndex];
                                    }
                                    hasValue = true;
                                }
                            } else {
                                row[rowIndex] = null;
                            }
                        }
                        if (hasValue) {
                            rows.add(row);
                            lastRow = row;
                        }
                    }
                }
                data = new Object[rows.size()][];
                for (index = 0; index < rows.size(); index++) {
                    data[index] = (Object[])rows.get(index);
                }
            } else {
                // With a known row count the array is sized up front, and exactly getRowCount
                // times getColumnCount values are read, row by row.
                data = new Object[dataReader.getRowCount()][dataReader.getColumnCount()];
                for (int row = 0; row < dataReader.getRowCount(); row++) {
                    for (int column = 0; column < dataReader.getColumnCount(); column++) {
                        Object value = dataReader.nextValue();
                        // Reuses the previous row's object when it is equal, as in the dynamic
                        // branch; a null above never matches.
                        if (row > 0 && data[row - 1][column] != null && data[row - 1][column].equals(value)) {
                            // for duplicate values the previous reference is re-used
                            value = data[row - 1][column];
                        }
                        data[row][column] = value;
                    }
                    dataReader.nextRow();
                }
            }
        } catch (Exception e) {
            // Failures are logged and rethrown as IllegalArgumentException with the reader's line
            // number.
            Logging.getInstance().handleException(e);
            System.out.println("Error in reading line number " + dataReader.getLineNumber());
            throw new IllegalArgumentException("Error in reading line number " + dataReader.getLineNumber(), e);
        }
    }

    /**
     * Get the data value
     *
     * @param rowIndex    Row index
     * @param columnIndex Column index
     * @return Data value
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // No bounds check is made; indices outside the array throw ArrayIndexOutOfBoundsException.
        return data[rowIndex][columnIndex];
    }

    @Override
    public boolean hasValue(int rowIndex, int columnIndex) {
        // Null is the only marker of a missing value in this model.
        return data[rowIndex][columnIndex] != null;
    }

    /**
     * Get the name of the column.
     *
     * @param columnIndex Column index.
     * @return Name of the column.
     */
    @Override
    public Object getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    /**
     * Get the number of rows.
     *
     * @return Number of rows.
     */
    @Override
    public int getRowCount() {
        return data.length;
    }

    /**
     * Get the number of columns.
     *
     * @return Number of columns.
     */
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public void writeExternal(ObjectOutput out) {
        try {
            // Layout: format version, row count, column count, all names, all classes, one
            // presence flag per cell in row-major order, then the present values column by column.
            // readExternal reads in this same order.
            out.writeInt(10000); // Format version
            out.writeInt(getRowCount());
            out.writeInt(getColumnCount());

            // write column names
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                // Names and classes go through writeObject, so they must be serializable.
                out.writeObject(columnNames[columnIndex]);
            }

            // write column classes
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                out.writeObject(columnClasses[columnIndex]);
            }

            // write which column has values in which row
            for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                    // Example: a 2 by 2 table whose only empty cell is the top-left one writes
                    // false, true, true, true.
                    out.writeBoolean(hasValue(rowIndex, columnIndex));
                }
            }

            // write values
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                // Known column classes are written as primitives, and missing cells write nothing
                // because the presence flags already record them.
                Class columnClass = getColumnClass(columnIndex);

                // A Double column accepts any Number and stores it as a double, while the other
                // typed columns require exactly their own class.
                if (columnClass == Double.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Number) {
                                out.writeDouble(((Number)data[rowIndex][columnIndex]).doubleValue());
                            } else {
                                // A value that does not match its column's class aborts the write
                                // with a ClassCastException naming the cell.
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Number");
                            }
                        }
                    }
                } else if (columnClass == Float.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Float) {
                                out.writeFloat(((Float)data[rowIndex][columnIndex]).floatValue());
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Float");
                            }
                        }
                    }
                } else if (columnClass == Long.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Long) {
                                out.writeLong(((Long)data[rowIndex][columnIndex]).longValue());
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Long");
                            }
                        }
                    }
                } else if (columnClass == Integer.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Integer) {
                                out.writeInt(((Integer)data[rowIndex][columnIndex]).intValue());
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Integer");
                            }
                        }
                    }
                } else if (columnClass == Short.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Short) {
                                out.writeShort(((Short)data[rowIndex][columnIndex]).shortValue());
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Short");
                            }
                        }
                    }
                } else if (columnClass == Byte.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Byte) {
                                out.writeByte(((Byte)data[rowIndex][columnIndex]).byteValue());
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Byte");
                            }
                        }
                    }
                } else if (columnClass == Boolean.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof Boolean) {
                                out.writeBoolean(((Boolean)data[rowIndex][columnIndex]).booleanValue());
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + " (" + data[rowIndex][columnIndex] + ") cannot be cast to Boolean");
                            }
                        }
                    }
                } else if (columnClass == BufferedImage.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            if (data[rowIndex][columnIndex] instanceof BufferedImage) {
                                // Images are written as PNG bytes inside a byte array object.
                                // ImageIO's disk cache is switched off during encoding and then
                                // set back to its previous state.
                                boolean isUseCache = ImageIO.getUseCache();
                                ImageIO.setUseCache(false);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                ImageIO.write((BufferedImage)data[rowIndex][columnIndex], "png", byteArrayOutputStream);
                                out.writeObject(byteArrayOutputStream.toByteArray());
                                // Restore caching to its previous state
                                ImageIO.setUseCache(isUseCache);
                            } else {
                                throw new java.lang.ClassCastException("Row " + rowIndex + ", column " + columnIndex + ": " + data[rowIndex][columnIndex].getClass().getSimpleName() + "(" + data[rowIndex][columnIndex] + ") cannot be cast to BufferedImage");
                            }
                        }
                    }
                } else {
                    // Any other column class is written as one serialized object per present cell.
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue(rowIndex, columnIndex)) {
                            out.writeObject(data[rowIndex][columnIndex]);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // writeExternal declares no checked exceptions here, so IOException and every other
            // throwable is rethrown unchecked through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The first int is the format version. A version of zero or less skips the rest, leaving
        // names, classes and data as they were, which is null on a new instance.
        if (in.readInt() > 0) {
            final int rowCount = in.readInt();
            final int columnCount = in.readInt();
            // Negative sizes are rejected before any array is allocated.
            if (rowCount < 0 || columnCount < 0) {
                throw new InvalidObjectException("Invalid data size: " + rowCount + " rows, " + columnCount + " columns");
            }

            // read column names
            List<Object> names = new ArrayList<Object>();
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                names.add(in.readObject());
            }
            columnNames = names.toArray();

            // read column classes
            List<Class> classes = new ArrayList<Class>();
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                classes.add((Class)in.readObject());
            }
            // Each element is cast straight to Class; a stream element of another type throws
            // ClassCastException.
            columnClasses = classes.toArray(new Class[columnCount]);

            // read rows with values
            List<boolean[]> hasValueRows = new ArrayList<boolean[]>();
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                boolean[] rowHasValue = new boolean[columnCount];
                for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                    rowHasValue[columnIndex] = in.readBoolean();
                }
                hasValueRows.add(rowHasValue);
            }
            // Presence flags are indexed [row][column], matching the row-major order in which
            // writeExternal wrote them.
            boolean[][] hasValue = hasValueRows.toArray(new boolean[rowCount][]);

            // Allocated before the values are read so that getRowCount and getColumnCount, used by
            // the loops below, reflect the new sizes.
            data = new Object[rowCount][columnCount];

            // read values
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                Class columnClass = getColumnClass(columnIndex);

                // The column classes read above choose the decoding, and each branch mirrors the
                // write branch for the same class.
                if (columnClass == Double.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = in.readDouble();
                            // An autoboxed value equal to the cell above reuses that cell's
                            // object. A null cell above never matches, because equals(null) is
                            // false.
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == Float.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = in.readFloat();
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == Long.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = in.readLong();
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == Integer.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = in.readInt();
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == Short.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = in.readShort();
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == Byte.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = new Byte(in.readByte());
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == Boolean.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = new Boolean(in.readBoolean());
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference (to conserve memory)
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else if (columnClass == BufferedImage.class) {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            boolean isUseCache = ImageIO.getUseCache();
                            ImageIO.setUseCache(false);
                            // The byte array is decoded from PNG with the disk cache off, as
                            // during writing.
                            byte[] dataValue = (byte[])in.readObject();
                            BufferedImage value = ImageIO.read(new ByteArrayInputStream(dataValue));
                            // Restore caching to its previous state
                            ImageIO.setUseCache(isUseCache);
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = (BufferedImage)data[rowIndex - 1][columnIndex]; // use canonical duplicate reference
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                } else {
                    for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                        if (hasValue[rowIndex][columnIndex]) {
                            Object value = in.readObject();
                            // Other classes are read as whole objects, with the same reuse of an
                            // equal object from the row above.
                            if (rowIndex > 0 && value.equals(data[rowIndex - 1][columnIndex])) {
                                value = data[rowIndex - 1][columnIndex]; // use canonical duplicate reference
                            }
                            data[rowIndex][columnIndex] = value;
                        } else {
                            data[rowIndex][columnIndex] = null;
                        }
                    }
                }
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked, and the throwable is thrown as is while the
        // compiler sees no checked exception. The RuntimeException return type only lets callers
        // write throw sneakyThrow(...); nothing is ever returned.
        throw (T) thrown;
    }
}
