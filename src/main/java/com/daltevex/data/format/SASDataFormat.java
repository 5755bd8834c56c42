/*
 * Ties SASFileFilter to SASDataSource, created from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.SASDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.SASFileFilter;

import java.io.File;
import java.net.URL;

public class SASDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new SASFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * Each call constructs a new SASDataSource; nothing is cached between calls or shared across
     * this format's instances.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new SASDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new SASDataSource(url);
    }
}
