package com.daltevex.data.reader;

/**
 * Iterates rows and columns in a comma separated file.
 * Enclosing double quotes are removed.
 */
public class CsvDataReader extends GenericDataReader {
}
