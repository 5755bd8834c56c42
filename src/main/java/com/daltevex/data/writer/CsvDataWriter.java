/*
 * Adds nothing to GenericDataWriter; the caller still picks the separator and the header rows.
 */
package com.daltevex.data.writer;

import java.io.BufferedWriter;

public class CsvDataWriter extends GenericDataWriter {
    public CsvDataWriter(BufferedWriter writer, String separator, boolean writeColumnNames, boolean writeColumnClasses) {
        super(writer, separator, writeColumnNames, writeColumnClasses);
    }
}
