package com.daltevex.data.reader;

import com.daltevex.util.logging.Logging;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Binary file access
 */
public class BinaryDataReader implements DataReader {

    @Override
    public Object getValue(int columnIndex) {
        return values[columnIndex];
    }

    @Override
    public Class getType(int columnIndex) {
        return types[columnIndex];
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public void nextRow() {
        rowIndex++;
        columnIndex = -1;
    }

    @Override
    public Object nextValue() {
        columnIndex++;
        Object currentObject = null;

        try {
            if (types[columnIndex] == Byte.class) {
                currentObject = input.readByte();
            } else if (types[columnIndex] == Character.class) {
                currentObject = input.readChar();
            } else if (types[columnIndex] == Double.class) {
                currentObject = input.readDouble();
            } else if (types[columnIndex] == Float.class) {
                currentObject = input.readFloat();
            } else if (types[columnIndex] == Integer.class) {
                currentObject = input.readInt();
            } else if (types[columnIndex] == Long.class) {
                currentObject = input.readLong();
            } else if (types[columnIndex] == Short.class) {
                currentObject = input.readShort();
            } else if (types[columnIndex] == Boolean.class) {
                currentObject = input.readBoolean();
            } else {
                Object[] parameters = new Object[1];
                parameters[0] = input.readUTF();

                // Parse and instantiate String
                if (parameters[0] == null || parameters[0].equals("") || parameters[0].equals("n.a.") || parameters[0].equals("N/A") || parameters[0].equals("x") || parameters[0].equals("NaN") || parameters[0].equals("---")) {
                    currentObject = null;
                } else {
                    try {
                        currentObject = constructors[columnIndex].newInstance(parameters);
                        if (currentObject == null) {
                            System.err.println("Instantiation failed for " + parameters[0] + " as " + constructors[columnIndex]);
                            throw new NoSuchFieldException("Instantiation failed for " + parameters[0] + ",constructor=" + constructors[columnIndex]);
                        }
                    }
                    catch (Exception e) {
                        Logging.getInstance().handleException(e);
                        System.err.println("Instantiation failed for " + parameters[0] + " as " + constructors[columnIndex]);
                    }
                }
            }
        }
        catch (IOException e) {
            Logging.getInstance().handleException(e);
        }

        return currentObject;
    }


    @Override
    public boolean hasNextRow() {
        return rowIndex < getRowCount() - 1;
    }

    @Override
    public boolean hasNextValue() {
        return columnIndex < getColumnCount() - 1;
    }

    @Override
    public void close() {
        try {
            input.close();
        }
        catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    @Override
    public int getLineNumber() {
        return -1;
    }

    @Override
    public boolean isSequential() {
        return true;
    }

    private String[] values;
    private Class[] types;
    private Constructor[] constructors;
    private int rowCount;
    private int columnCount;
    private int rowIndex;
    private int columnIndex;
    private DataInputStream input;
}
