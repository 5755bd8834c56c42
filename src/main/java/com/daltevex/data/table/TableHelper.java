/*
 * Saves table models as gzip-compressed Java serialization and loads them back through a filtered
 * object stream; it also writes any table model as delimited text. Before saving, any model that
 * is not Externalizable is wrapped, so the file holds either the model itself or its wrapper.
 * GenericDataWriter walks the model line by line: an optional header line of column names, an
 * optional line of column class names, then one line per row, with the separator only between
 * fields. I/O errors inside the writer surface as RuntimeException.
 */
package com.daltevex.data.table;

import com.daltevex.data.serial.DaltevexObjectInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.table.TableModel;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TableHelper saves and loads a table model.
 */
public class TableHelper {

    /**
     * Externalizable models are written as they are, and any other model is wrapped in
     * SimpleTableModel before serialization.
     */
    public static TableModel wrap(TableModel model) {
        if (model instanceof java.io.Externalizable) {
            return model;
        }

        return new SimpleTableModel(model);
    }

    public static void saveModel(TableModel model, File file) {
        try {
            OutputStream stream = new FileOutputStream(file);
            BufferedOutputStream bufferedStream = new BufferedOutputStream(stream);
            // The file layout is gzip around Java serialization, and readModel unpacks it in the
            // same order.
            GZIPOutputStream zipStream = new GZIPOutputStream(bufferedStream);
            java.io.ObjectOutput out = new ObjectOutputStream(zipStream);
            try {
                out.writeObject(wrap(model));
            } finally {
                out.flush();
                out.close();
                zipStream.finish();
                zipStream.flush();
                stream.close();
            }
        } catch (IOException e) {
            // A failure is rethrown unchecked with the file named in the message, whereas
            // loadModel returns null instead.
            throw new RuntimeException("Cannot write file " + file, e);
        }
    }

    /**
     * Returns null after printing the error if the file cannot be read or holds an unknown class.
     */
    public static TableModel loadModel(File file) {
        TableModel tableModel = null;
        try {
            InputStream stream = new FileInputStream(file);
            try {
                tableModel = readModel(stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return tableModel;
    }

    public static TableModel readModel(InputStream stream) throws IOException, ClassNotFoundException {
        TableModel model = null;
        // Expects gzip data as written by saveModel, and uses 64 KiB buffers for both the inflater
        // and the buffered stream.
        BufferedInputStream bufferedStream = new BufferedInputStream(new GZIPInputStream(stream, 65536), 65536);
        ObjectInputStream in = new ObjectInputStream(bufferedStream);
        // The filter must be set before readObject, because ObjectInputStream refuses a new filter
        // once reading has begun; any class the filter rejects makes readObject throw
        // InvalidClassException.
        in.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
        try {
            // A stream holding an object that is not a TableModel fails here with
            // ClassCastException.
            model = (TableModel) in.readObject();
        } finally {
            // Closing the object stream also closes the caller's stream beneath it.
            in.close();
        }
        return model;
    }

    public static void writeTable(TableModel model, BufferedWriter writer, String columnSeparaor, boolean writeColumnNames, boolean writeClassNames, String nullText) {
        GenericDataWriter genericDataWriter = new GenericDataWriter(writer, columnSeparaor, writeColumnNames, writeClassNames, nullText);
        genericDataWriter.writeTable(model);
        try {
            // The writer is flushed but not closed, so the caller keeps ownership of it; a failed
            // flush is only printed.
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static class GenericDataWriter {

        private final BufferedWriter writer;
        private final String separator;
        private final boolean writeHeader;
        private final boolean writeTypes;
        private final String nullText;

        /**
         * Position of the current write; all three are -1 until writeTable starts, and lineNumber
         * counts header, type and data lines from 0.
         */
        private int rowIndex;
        private int columnIndex;
        private int lineNumber;
        /**
         * SimpleDateFormat keeps mutable state, so each writer holds its own instance.
         */
        private SimpleDateFormat dateFormat;

        public GenericDataWriter(BufferedWriter writer, String separator, boolean writeHeader, boolean writeTypes, String nullText) {
            this.writer = writer;
            this.separator = separator;
            this.writeHeader = writeHeader;
            this.writeTypes = writeTypes;
            rowIndex = -1;
            columnIndex = -1;
            lineNumber = -1;
            this.nullText = nullText;
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }

        /**
         * With separator ",", nullText NA and a row of "a", 5 and null, the row line reads
         * "a",5,NA with no trailing separator. Any failure, including an exception from the model,
         * is wrapped in RuntimeException.
         */
        public void writeTable(TableModel model) {
            try {
                if (writeHeader) {
                    lineNumber++;
                    for (columnIndex = 0; columnIndex < model.getColumnCount(); columnIndex++) {
                        // Column names go through writeValue, so they are not quoted, and a null
                        // name leaves its field empty.
                        writeValue(model.getColumnName(columnIndex));
                        if (columnIndex + 1 < model.getColumnCount()) {
                            writeSeparator();
                        }
                    }
                    newLine();
                }

                if (writeTypes) {
                    lineNumber++;
                    for (columnIndex = 0; columnIndex < model.getColumnCount(); columnIndex++) {
                        writeClassName(model.getColumnClass(columnIndex));
                        if (columnIndex + 1 < model.getColumnCount()) {
                            writeSeparator();
                        }
                    }
                    newLine();
                }

                for (rowIndex = 0; rowIndex < model.getRowCount(); rowIndex++) {
                    lineNumber++;
                    for (columnIndex = 0; columnIndex < model.getColumnCount(); columnIndex++) {
                        // Null cells take nullText; a non-null value is fetched from the model a
                        // second time for writing.
                        if (model.getValueAt(rowIndex, columnIndex) != null) {
                            writeCell(model.getValueAt(rowIndex, columnIndex), model.getColumnClass(columnIndex));
                        } else {
                            writeNull();
                        }
                        if (columnIndex + 1 < model.getColumnCount()) {
                            writeSeparator();
                        }
                    }
                    newLine();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public void writeValue(Object value) {
            try {
                if (value != null) {
                    writer.write(value.toString());
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * A null class falls back to Object. java.lang.Integer becomes Integer and java.net.URL
         * becomes URL, while names such as java.util.Date are written in full.
         */
        public void writeClassName(Class columnClass) {
            String s;
            if (columnClass == null) {
                s = Object.class.getName();
            } else {
                s = columnClass.getName();
            }

            if (s.startsWith("java.lang.")) {
                s = s.substring("java.lang.".length());
            } else if (s.equals(java.net.URL.class.getName())) {
                s = "URL";
            }

            try {
                writer.write(s);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void writeCell(Object cellValue, Class columnClass) {
            if (cellValue == null) {
                writeNull();
            } else {
                try {
                    // Strings are always quoted, with inner quotes doubled: He said "hi" becomes
                    // "He said ""hi""". The column class is not consulted; the format follows the
                    // value's own type.
                    if (cellValue instanceof String) {
                        String s = (String) cellValue;
                        writer.write("\"" + s.replaceAll("\"", "\"\"") + "\"");
                    } else if (cellValue instanceof Date) {
                        writer.write(dateFormat.format((Date) cellValue));
                    } else if (cellValue instanceof Geometry) {
                        // Geometries are written as quoted WKT text, for example "POINT (1 2)".
                        WKTWriter wktWriter = new WKTWriter();
                        String wkt = wktWriter.write((Geometry) cellValue);
                        writer.write("\"" + wkt + "\"");
                    } else {
                        writer.write(cellValue.toString());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        public void writeNull() {
            try {
                // nullText is written as given, so an empty string produces an empty field.
                writer.write(nullText);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void newLine() {
            try {
                writer.newLine();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public void writeSeparator() {
            try {
                writer.write(separator);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }
}
