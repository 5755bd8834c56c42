/*
 * Writes a DataModel as delimited text: an optional row of quoted column names, an optional row of
 * short type names, then one line per data row with cells joined by the separator. A missing or
 * null cell is written as the missing-value text, which is "NaN" unless another is given. I/O
 * errors are logged per call and writing goes on, while any other exception ends the write.
 */
package com.daltevex.data.writer;

import com.daltevex.data.DataModel;
import com.daltevex.util.logging.Logging;

import java.io.BufferedWriter;
import java.io.IOException;

public class GenericDataWriter implements DataWriter {

    public GenericDataWriter(BufferedWriter writer, String separator, boolean writeColumnNames, boolean writeColumnClasses) {
        this(writer, separator, writeColumnNames, writeColumnClasses, "NaN");
    }

    public GenericDataWriter(final BufferedWriter bufferedWriter, final String separator, final boolean writeColumnNames, final boolean writeColumnClasses, final String missingValue) {
        this.writer = bufferedWriter;
        this.separator = separator;
        this.writeColumnNames = writeColumnNames;
        this.writeColumnClasses = writeColumnClasses;
        // The counters start at -1. row and column are reset by the loops, but blockCount is not:
        // with both header rows and 3 data rows, one write takes it from -1 to 4.
        row = -1;
        column = -1;
        blockCount = -1;
        this.missingValue = missingValue;
    }

    @Override
    public void write(DataModel dataModel) {
        try {
            // Names go through writeValue, so each one is quoted.
            if (writeColumnNames) {
                blockCount++;
                for (column = 0; column < dataModel.getColumnCount(); column++) {
                    writeValue(dataModel.getColumnName(column));
                    if (column + 1 < dataModel.getColumnCount())
                        writeSeparator();
                }

                newLine();
            }
            if (writeColumnClasses) {
                blockCount++;
                for (column = 0; column < dataModel.getColumnCount(); column++) {
                    writeTypeName(dataModel.getColumnClass(column));
                    if (column + 1 < dataModel.getColumnCount())
                        writeSeparator();
                }

                newLine();
            }
            for (row = 0; row < dataModel.getRowCount(); row++) {
                blockCount++;
                for (column = 0; column < dataModel.getColumnCount(); column++) {
                    if (dataModel.hasValue(row, column))
                        writeCell(dataModel.getValueAt(row, column), dataModel.getColumnClass(column));
                    else
                        writeMissing();
                    if (column + 1 < dataModel.getColumnCount())
                        writeSeparator();
                }

                newLine();
            }

        } catch (Exception e) {
            Logging.getInstance().handleException(e);
        }
    }

    /**
     * Wraps the text in double quotes and doubles any quote inside, so say "hi" becomes "say
     * ""hi""". A null object writes nothing, which leaves an empty field.
     */
    public void writeValue(Object obj) {
        try {
            if (obj != null)
                writer.write((new StringBuilder()).append("\"").append(obj.toString().replace("\"", "\"\"")).append("\"").toString());
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
    }

    /**
     * A null class is written as "Object". "java.lang." is stripped, java.net.URL becomes "URL"
     * and other classes keep their full name. This gives "Integer" where the binary writer writes
     * "int".
     */
    public void writeTypeName(Class class1) {
        String s;
        if (class1 == null)
            s = Object.class.getName();
        else
            s = class1.getName();
        if (s.startsWith("java.lang."))
            s = s.substring("java.lang.".length());
        else
        if (s.equals("java.net.URL"))
            s = "URL";
        try  {
            writer.write(s);
        } catch (IOException ex) {
            Logging.getInstance().handleException(ex);
        }
    }

    /**
     * Only string cells holding the separator or a line break are quoted; with separator "," the
     * value a,b is written as "a,b". Other values are written raw through toString. An empty
     * separator is contained in every string, so every string cell is then quoted.
     */
    public void writeCell(Object cellValue, Class columnClass) {
        if (cellValue == null) {
            writeMissing();
        } else if (cellValue instanceof String && (((String) cellValue).contains(separator)
                || ((String) cellValue).indexOf('\n') >= 0 || ((String) cellValue).indexOf('\r') >= 0)) {
            // quoted like a column name, so that it stays one cell
            writeValue(cellValue);
        } else {
            try {
                writer.write(cellValue.toString());
            } catch (IOException e) {
                Logging.getInstance().handleException(e);
            }
        }
    }

    public void writeMissing() {
        try {
            writer.write(missingValue);
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }

    }

    /**
     * BufferedWriter.newLine writes the platform line separator, not a fixed "\n".
     */
    public void newLine() {
        try {
            writer.newLine();
        } catch (IOException ex) {
            Logging.getInstance().handleException(ex);
        }
    }

    /**
     * Called only between cells, so no line ends with a separator.
     */
    public void writeSeparator() {
        try {
            writer.write(separator);
        } catch (IOException ex) {
            Logging.getInstance().handleException(ex);
        }
    }

    private final BufferedWriter writer;
    private final String separator;
    private final boolean writeColumnNames;
    private final boolean writeColumnClasses;
    private final String missingValue;
    private int row;
    private int column;
    private int blockCount;
}
