/*
 * Pairs JSON input with JSONFileFilter and builds a JSONDataSource from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.JSONDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.JSONFileFilter;

import java.io.File;
import java.net.URL;

public class JSONDataFormat extends AbstractFileURLDataFormat {

    /**
     * The field is package-private, so other classes in this package can reach this one shared
     * static filter without calling getFileFilter.
     */
    final static AbstractFileFilter fileFilter = new JSONFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new JSONDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new JSONDataSource(url);
    }
}
