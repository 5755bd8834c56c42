/*
 * Reads tab-separated text with quoted fields, using the PerfectDataReader defaults.
 */
package com.daltevex.data.reader;

import java.io.Reader;

/**
 * Reads tabular data
 */
public class TabDataReader extends PerfectDataReader {

    public TabDataReader(Reader source) {
        super(source, TokenizerFactory.createTabDelimited());
    }

}
