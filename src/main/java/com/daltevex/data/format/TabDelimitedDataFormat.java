/*
 * Pairs TabDelimitedFileFilter with TabDelimitedDataSource, which is created from a File or a URL
 * on every call.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.TabDelimitedDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.TabDelimitedFileFilter;

import java.io.File;
import java.net.URL;

public class TabDelimitedDataFormat extends AbstractFileURLDataFormat {

    /**
     * Unlike the comma-delimited filter this one is private, so other classes reach it only
     * through getFileFilter.
     */
    private final static AbstractFileFilter fileFilter = new TabDelimitedFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new TabDelimitedDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new TabDelimitedDataSource(url);
    }
}
