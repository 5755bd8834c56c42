/*
 * Maps TrendDisplayDataFormat to DaltevexTrendDisplayFileFilter and to TrendDisplayDataSource,
 * which is built from either a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.TrendDisplayDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.DaltevexTrendDisplayFileFilter;

import java.io.File;
import java.net.URL;

public class TrendDisplayDataFormat extends AbstractFileURLDataFormat {

    /**
     * Built once at class load and shared, so getFileFilter returns the same instance for every
     * format object.
     */
    private final static AbstractFileFilter fileFilter = new DaltevexTrendDisplayFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new TrendDisplayDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new TrendDisplayDataSource(url);
    }
}
