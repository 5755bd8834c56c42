/*
 * Reads a tab-delimited text file or URL into a row-major table. The stream is decoded by
 * CharsetToolkit, split by the factory from createTokenizerFactory and parsed by
 * PerfectDataReader, which loads referenced resources through createResourceLoader.
 * CommaDelimitedDataSource overrides the factory to change the delimiter.
 */
package com.daltevex.data.source;

import com.daltevex.data.reader.PerfectDataReader;
import com.daltevex.data.reader.TokenizerFactory;
import com.daltevex.data.table.RowMajorTableModel;
import com.daltevex.util.file.CharsetToolkit;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

/**
 * Tab delimited text file Data Source.
 */
public class TabDelimitedDataSource extends FileURLDataSource {

    public TabDelimitedDataSource(File file) {
        super(file);
    }

    public TabDelimitedDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        TableModel tableModel;
        try {
            PerfectDataReader dataReader = new PerfectDataReader(new CharsetToolkit(in).getReader(), createTokenizerFactory(), true, false, "String");
            dataReader.setFileLoader(createResourceLoader());
            // The model is built inside the try, so all reading ends before the stream is closed,
            // and the stream is closed on failure too.
            tableModel = new RowMajorTableModel(dataReader);
        } finally {
            in.close();
        }
        return tableModel;
    }

    /**
     * A package-private hook; subclasses in this package override it to use another delimiter.
     */
    TokenizerFactory createTokenizerFactory() {
        return TokenizerFactory.createTabDelimited();
    }
}
