/*
 * Links ODFSpreadsheetFileFilter to ODFSpreadsheetDataSource and builds a source from a File or a
 * URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.ODFSpreadsheetDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.ODFSpreadsheetFileFilter;

import java.io.File;
import java.net.URL;

public class ODFSpreadsheetDataFormat extends AbstractFileURLDataFormat {

    /**
     * Package-private like the comma-delimited and JSON filters, so classes in this package can
     * read this shared static field directly.
     */
    final static AbstractFileFilter fileFilter = new ODFSpreadsheetFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new ODFSpreadsheetDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new ODFSpreadsheetDataSource(url);
    }
}
