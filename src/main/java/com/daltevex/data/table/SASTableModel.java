/*
 * Reads a sas7bdat data set from a URL with the Parso reader. The reader's column names and types
 * become the column names and classes, and all rows are read at once and passed to setRows.
 */
package com.daltevex.data.table;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import com.epam.parso.Column;
import com.epam.parso.SasFileReader;
import com.epam.parso.impl.SasFileReaderImpl;

/**
 * The rows of a SAS data set (sas7bdat).
 */
public class SASTableModel extends RowMajorTableModel {

    public SASTableModel(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            SasFileReader reader = new SasFileReaderImpl(in);
            List<Column> columns = reader.getColumns();
            String[] names = new String[columns.size()];
            Class[] classes = new Class[columns.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = columns.get(i).getName();
                classes[i] = columns.get(i).getType();
            }
            setRows(names, classes, Arrays.asList(reader.readAll()));
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }
}
