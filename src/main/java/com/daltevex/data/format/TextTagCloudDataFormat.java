/*
 * Ties TextFileFilter to TextTagCloudDataSource, which is built from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.TextTagCloudDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.TextFileFilter;

import java.io.File;
import java.net.URL;

public class TextTagCloudDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new TextFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new TextTagCloudDataSource(file);
    }

    /**
     * Unlike the HTML tag-cloud format, this URL factory returns a real source rather than null.
     */
    @Override
    public DataSource createDataSource(URL url) {
        return new TextTagCloudDataSource(url);
    }
}
