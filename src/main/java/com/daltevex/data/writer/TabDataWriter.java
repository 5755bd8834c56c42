package com.daltevex.data.writer;

import java.io.BufferedWriter;

/**
 * Writes tab-separated data with a row of column names and a row of column types, as
 * {@link com.daltevex.data.reader.TabDataReader} reads it.
 */
public class TabDataWriter extends GenericDataWriter {
    public TabDataWriter(BufferedWriter writer) {
        super(writer, "\t", true, true);
    }
}
