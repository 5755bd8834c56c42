package com.daltevex.data.reader;

import java.io.Reader;

/**
 * Iterates rows and columns in a comma separated file.
 * Enclosing double quotes are removed.
 */
public class CsvDataReader extends GenericDataReader {

    public CsvDataReader(Reader source) {
        super(source, ',');
    }
}
