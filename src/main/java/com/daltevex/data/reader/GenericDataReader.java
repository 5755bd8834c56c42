/*
 * Reads delimited text row by row and converts each cell to the class declared for its column. The
 * constructor consumes the first two lines. The first holds the column names, which getValue
 * returns. The second holds the type names, which are resolved to classes and their String
 * constructors. Callers then alternate hasNextRow and nextRow, and pull cells with nextValue while
 * hasNextValue holds. hasNextRow reads one line ahead into pendingTokens, and nextRow consumes
 * that line instead of reading a new one.
 */
package com.daltevex.data.reader;

import com.daltevex.util.logging.Logging;
import com.daltevex.util.tokenizer.CharTokenizerModel;
import com.daltevex.util.tokenizer.TokenizerModel;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Iterates rows and columns of delimited text. Values enclosed in double quotes are unquoted.
 */
public class GenericDataReader implements DataReader {

    /**
     * The first line names the columns and the second gives their types, as GenericDataWriter writes them.
     */
    public GenericDataReader(final Reader source, final char delimiter) {
        // The LineNumberReader supplies getLineNumber for the error messages and for the line
        // limit in hasNextRow.
        this.reader = new LineNumberReader(source);
        this.delimiter = delimiter;
        rowIndex = -1;
        columnIndex = -1;
        // At Integer.MAX_VALUE the line limit in hasNextRow never stops reading.
        maxLineNumber = Integer.MAX_VALUE;
        try {
            final List names = new ArrayList();
            for (final TokenizerModel tokens = new CharTokenizerModel(reader.readLine(), delimiter); tokens.hasMoreTokens();) {
                final String name = tokens.nextToken();
                // One pair of enclosing quotes is stripped, so "Name" in quotes becomes Name; a
                // single quote character of length 1 is kept as it is.
                names.add(name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name);
            }
            values = names.toArray();
            columnCount = values.length;
            types = new Class[columnCount];
            constructors = new Constructor[columnCount];
            final TokenizerModel typeTokens = new CharTokenizerModel(reader.readLine(), delimiter);
            for (int i = 0; i < columnCount; i++) {
                final String type = typeTokens.nextToken();
                // URL maps to java.net.URL, and a name without a dot is taken from java.lang, so
                // Double becomes java.lang.Double; dotted names are used as given.
                types[i] = Class.forName(type.equals("URL") ? "java.net.URL" : type.indexOf('.') < 0 ? "java.lang." + type : type);
                // Object is skipped, so its constructor slot stays null; any other type with no
                // String constructor throws here and ends the header setup.
                if (types[i] != Object.class) {
                    constructors[i] = types[i].getConstructor(String.class);
                }
            }
        } catch (Exception e) {
            // Header failures are only logged, and any types and constructors not yet filled stay
            // null.
            Logging.getInstance().handleException(e);
        }
    }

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
        // Always -1, because rows are not counted before they are read.
        return -1;
    }

    @Override
    public void nextRow() {
        try {
            // If hasNextRow has already read ahead, that line is used so that no row is skipped;
            // without a preceding hasNextRow the next line is read directly.
            if (pendingTokens == null) {
                String line = reader.readLine();
                if (line != null) {
                    currentTokens = new CharTokenizerModel(line, delimiter);
                } else {
                    // At end of input currentTokens becomes null, so hasNextValue then returns
                    // false.
                    currentTokens = null;
                }
            } else {
                currentTokens = pendingTokens;
                pendingTokens = null;
            }
            rowIndex++;
            // The index is reset so the next nextValue call addresses column 0.
            columnIndex = -1;
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }

    }

    @Override
    public Object nextValue() {
        // The index advances before parsing, so it names the column of the cell just taken, which
        // the error messages rely on.
        columnIndex++;
        currentValue = currentTokens.nextToken();
        Object currentObject = null;
        // Empty cells and these placeholder texts become null without parsing, so Infinity and NaN
        // never reach Double.parseDouble.
        if (currentValue == null || currentValue.equals("") || currentValue.equals("n.a.") || currentValue.equals("N/A") || currentValue.equals("x") || currentValue.equals("NaN") || currentValue.equals("---") || currentValue.equals("Infinity") || currentValue.equals("-Infinity") || currentValue.equals("NULL") || currentValue.equals("#VALUE!")) {
            currentObject = null;
        } else {
            // Unquoting happens after the placeholder check, so NULL in quotes in a String column
            // yields the text NULL rather than null.
            if (currentValue.length() > 1 && currentValue.startsWith("\"") && currentValue.endsWith("\"")) {
                currentValue = currentValue.substring(1, currentValue.length() - 1);
            }
            try {
                // Common wrapper types are parsed directly; any other type, such as Boolean or
                // java.net.URL, goes through the String constructor found in the header.
                if (types[columnIndex] == String.class) {
                    currentObject = currentValue;
                } else if (types[columnIndex] == Byte.class) {
                    currentObject = Byte.parseByte(currentValue);
                } else if (types[columnIndex] == Double.class) {
                    currentObject = Double.parseDouble(currentValue);
                } else if (types[columnIndex] == Float.class) {
                    currentObject = Float.parseFloat(currentValue);
                } else if (types[columnIndex] == Integer.class) {
                    currentObject = Integer.parseInt(currentValue);
                } else if (types[columnIndex] == Long.class) {
                    currentObject = Long.parseLong(currentValue);
                } else if (types[columnIndex] == Short.class) {
                    currentObject = Short.parseShort(currentValue);
                } else {
                    // Try constructor
                    Object[] parameters = new Object[1];
                    parameters[0] = currentValue;
                    currentObject = constructors[columnIndex].newInstance(parameters);
                }
                if (currentObject == null) {
                    Logging.getInstance().handleException(new NoSuchFieldException("Instantiation failed for " + currentValue + " as " + constructors[columnIndex] + " at line " + reader.getLineNumber()));
                }
            } catch (Exception e) {
                // Parse and constructor errors are logged with the column, the text and the line,
                // and the cell yields null. A cell beyond the header's column count also ends up
                // here, through the array index.
                Logging.getInstance().handleException(new Exception("Instantiation failed for column " + columnIndex + " of " + currentValue + " as " + constructors[columnIndex] + " at line " + reader.getLineNumber(), e));
            }
        }
        return currentObject;
    }

    @Override
    public boolean hasNextRow() {
        try {
            // TODO handle exit criterion with blank lines/comments etc.
            if (pendingTokens == null) {
                String line = reader.readLine();
                if (line == null) {
                    return false;
                }
                // The read-ahead line is cached, so repeated hasNextRow calls do not consume
                // further lines.
                pendingTokens = new CharTokenizerModel(line, delimiter);
            }
            // getLineNumber counts every line read, including the one just peeked, so one is
            // subtracted before comparing with maxLineNumber.
            return getLineNumber() - 1 <= maxLineNumber;
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
            return false;
        }
    }

    @Override
    public boolean hasNextValue() {
        try {
            // A StringIndexOutOfBoundsException from the tokenizer is logged with the row and
            // column and is treated as no more values.
            return currentTokens != null && currentTokens.hasMoreTokens();
        } catch (StringIndexOutOfBoundsException e) {
            Logging.getInstance().handleException(new Exception("Row:" + rowIndex + ", column:" + columnIndex, e));
            return false;
        }
    }

    @Override
    public void close() {
        try {
            reader.close();
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    @Override
    public int getLineNumber() {
        return reader.getLineNumber();
    }

    @Override
    public boolean isSequential() {
        // Always true; the reader only moves forward through the input.
        return true;
    }

    /**
     * Holds the header's column names, not row data, and getValue reads from it.
     */
    private Object[] values;
    private Class[] types;
    private Constructor[] constructors;
    private int columnCount;
    private int rowIndex;
    private int columnIndex;
    private LineNumberReader reader;
    private TokenizerModel currentTokens;
    /**
     * Holds the row read ahead by hasNextRow; nextRow takes it and clears it.
     */
    private TokenizerModel pendingTokens;
    private char delimiter;
    private String currentValue;
    private int maxLineNumber;
}
