/*
 * Writes a DataModel to a DataOutputStream as one binary block: a signature int, the row and
 * column counts, each column name and each column type name as UTF strings, then every cell in row
 * order. A cell in one of the eight boxed primitive column classes is written as a fixed-width
 * binary value and any other cell as UTF text, and an absent cell gets a sentinel of its column's
 * type. The separator and end-of-row hooks are empty, so no delimiters appear and a reader must
 * use the type-name block to know each cell's width. Failures are logged through Logging, not
 * thrown.
 */
package com.daltevex.data.writer;

import com.daltevex.data.DataModel;
import com.daltevex.util.logging.Logging;

import java.io.DataOutputStream;
import java.io.IOException;

public class BinaryDataWriter implements DataWriter {

    /**
     * The stream is never flushed or closed here; the caller owns it.
     */
    public BinaryDataWriter(DataOutputStream output) {
        this.output = output;
    }

    @Override
    public void write(DataModel dataModel) {
        try {
            // blockCount goes up once for the header, once for the names, once for the types and
            // once per row, and it keeps growing across calls: a fresh writer with 2 rows ends one
            // write at 5.
            blockCount++;
            // format signature
            output.writeInt(299792);
            writeSeparator();
            output.writeInt(dataModel.getRowCount());
            writeSeparator();
            output.writeInt(dataModel.getColumnCount());
            blockCount++;
            for (column = 0; column < dataModel.getColumnCount(); column++) {
                writeValue(dataModel.getColumnName(column));
                // A separator goes only between columns, never after the last one.
                if (column + 1 < dataModel.getColumnCount())
                    writeSeparator();
            }

            endRow();
            blockCount++;
            for (column = 0; column < dataModel.getColumnCount(); column++) {
                writeTypeName(dataModel.getColumnClass(column));
                if (column + 1 < dataModel.getColumnCount())
                    writeSeparator();
            }
            endRow();
            for (row = 0; row < dataModel.getRowCount(); row++) {
                blockCount++;
                for (column = 0; column < dataModel.getColumnCount(); column++) {
                    // A missing cell still takes its column's full width, because writeMissing
                    // emits a sentinel of the same type.
                    if (dataModel.hasValue(row, column))
                        writeCell(dataModel.getValueAt(row, column), dataModel.getColumnClass(column));
                    else
                        writeMissing(dataModel.getColumnClass(column));
                    if (column + 1 < dataModel.getColumnCount())
                        writeSeparator();
                }

                endRow();
            }

        } catch (Exception e) {
            // Failures other than I/O errors inside the helpers, such as a ClassCastException when
            // a value does not match its column class, stop the write partway, and the bytes
            // already written stay in the stream.
            Logging.getInstance().handleException(e);
        }
    }

    public void writeValue(Object obj) {
        try {
            // A null object throws NullPointerException, which is not caught here. A string whose
            // modified UTF-8 form exceeds 65535 bytes makes writeUTF throw UTFDataFormatException,
            // which is logged.
            output.writeUTF(obj.toString());
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    public void writeTypeName(Class class1) {
        try {
            // The boxed primitive classes are written as the primitive keyword, so Integer becomes
            // "int". Any other class has its "java.lang." prefix stripped, so java.lang.String
            // becomes "String", while java.util.Vector stays whole. A null class reaches getName
            // and throws NullPointerException.
            if (class1 == Byte.class)
                output.writeUTF("byte");
            else
            if (class1 == Character.class)
                output.writeUTF("char");
            else
            if (class1 == Double.class)
                output.writeUTF("double");
            else
            if (class1 == Float.class)
                output.writeUTF("float");
            else
            if (class1 == Integer.class)
                output.writeUTF("int");
            else
            if (class1 == Long.class)
                output.writeUTF("long");
            else
            if (class1 == Short.class)
                output.writeUTF("short");
            else
            if (class1 == Boolean.class)
                output.writeUTF("boolean");
            else {
                String s = class1.getName();
                if (s.startsWith("java.lang."))
                    s = s.substring("java.lang.".length());
                output.writeUTF(s);
            }
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    public void writeCell(Object cellValue, Class columnClass) {
        try {
            // Widths are byte 1, boolean 1, char 2, short 2, int 4, float 4, long 8 and double 8
            // bytes. The value must be of the column class, and a null value in one of these
            // columns throws NullPointerException when it is unboxed.
            if (columnClass == Byte.class)
                output.writeByte(((Byte)cellValue).byteValue());
            else
            if (columnClass == Character.class)
                output.writeChar(((Character)cellValue).charValue());
            else
            if (columnClass == Double.class)
                output.writeDouble(((Double)cellValue).doubleValue());
            else
            if (columnClass == Float.class)
                output.writeFloat(((Float)cellValue).floatValue());
            else
            if (columnClass == Integer.class)
                output.writeInt(((Integer)cellValue).intValue());
            else
            if (columnClass == Long.class)
                output.writeLong(((Long)cellValue).longValue());
            else
            if (columnClass == Short.class)
                output.writeShort(((Short)cellValue).shortValue());
            else
            if (columnClass == Boolean.class)
                output.writeBoolean(((Boolean)cellValue).booleanValue());
            else if (cellValue == null) {
                // A null value in a non-primitive column gets the same "n.a." marker as a cell
                // reported as missing.
                writeMissing(columnClass);
            } else
                output.writeUTF(cellValue.toString());
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    public void writeMissing(Class class1) {
        try {
            // The sentinels are the largest value of each integral type (byte 127, short 32767,
            // int and long MAX_VALUE), NaN for float and double, 0 for char and false for boolean,
            // with "n.a." for text columns.
            if (class1 == Byte.class)
                output.writeByte(127);
            else
            if (class1 == Character.class)
                output.writeChar(0);
            else
            if (class1 == Double.class)
                output.writeDouble(Double.NaN);
            else
            if (class1 == Float.class)
                output.writeFloat(Float.NaN);
            else
            if (class1 == Integer.class)
                output.writeInt(Integer.MAX_VALUE);
            else
            if (class1 == Long.class)
                output.writeLong(Long.MAX_VALUE);
            else
            if (class1 == Short.class)
                output.writeShort(32767);
            else
            if (class1 == Boolean.class)
                output.writeBoolean(Boolean.FALSE);
            else
                output.writeUTF("n.a.");
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    /**
     * The hook is empty here; the row count in the header lets a reader find row ends.
     */
    public void endRow() {
    }

    public void writeSeparator() {
    }

    /**
     * row and column are loop positions held in fields, so every write call on this instance
     * shares them.
     */
    private int row;

    private int column;

    private int blockCount;

    private DataOutputStream output;
}
