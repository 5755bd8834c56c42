/*
 * Links LipperFileFilter to LipperDataSource, which is created from a File or a URL on every call.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.LipperDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.LipperFileFilter;

import java.io.File;
import java.net.URL;

public class LipperDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new LipperFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * A new source is built for each call, so two calls with the same file give two separate
     * objects.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new LipperDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new LipperDataSource(url);
    }
}
