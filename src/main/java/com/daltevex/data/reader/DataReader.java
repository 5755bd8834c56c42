/*
 * Reader interface over tabular data that combines per-column value and type lookup, row and value
 * cursors, line tracking and closing.
 */
package com.daltevex.data.reader;

/**
 * DataModel reader which consumes a resource.
 */
public interface DataReader {

    public Object getValue(int columnIndex);

    public Class getType(int columnIndex);

    public int getColumnCount();

    public int getRowCount();

    public void nextRow();

    public Object nextValue();

    public boolean hasNextRow();

    public boolean hasNextValue();

    public void close();

    public int getLineNumber();

    public boolean isSequential();
}
