/*
 * Reads a data file from a URL with SpssDataFileReader, one case per row. Numeric variables become
 * Double columns and the others String columns, each named by its variable. The rows go to
 * setRows, and the stream is closed whatever happens.
 */
package com.daltevex.data.table;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.bedatadriven.spss.SpssDataFileReader;
import com.bedatadriven.spss.SpssVariable;

/**
 * The cases of an SPSS data file (sav), one row per case; missing numbers are null, strings are trimmed.
 */
public class SPSSTableModel extends RowMajorTableModel {

    public SPSSTableModel(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            SpssDataFileReader reader = new SpssDataFileReader(in);
            List<SpssVariable> variables = reader.getVariables();
            String[] names = new String[variables.size()];
            Class[] classes = new Class[variables.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = variables.get(i).getVariableName();
                // The class picks how each value is read below: strings are read as text, and
                // everything else is read as a double.
                classes[i] = variables.get(i).isNumeric() ? Double.class : String.class;
            }
            List<Object[]> rows = new ArrayList<Object[]>();
            while (reader.readNextCase()) {
                Object[] values = new Object[names.length];
                for (int i = 0; i < names.length; i++) {
                    if (classes[i] == String.class) {
                        // strings are padded with spaces to the variable's width
                        String text = reader.getStringValue(i);
                        values[i] = text != null ? text.trim() : null;
                    } else if (!reader.isSystemMissing(i) && !reader.isValueMissing(i, reader.getDoubleValue(i))) {
                        values[i] = reader.getDoubleValue(i);
                    }
                }
                rows.add(values);
            }
            setRows(names, classes, rows);
        } finally {
            in.close();
        }
    }
}
