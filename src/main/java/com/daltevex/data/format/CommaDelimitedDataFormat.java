/*
 * Ties comma-delimited input to CommaDelimitedFileFilter and to CommaDelimitedDataSource, which is
 * created from a File or a URL on each call.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.CommaDelimitedDataSource;
import com.daltevex.data.source.DataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.CommaDelimitedFileFilter;

import java.io.File;
import java.net.URL;

public class CommaDelimitedDataFormat extends AbstractFileURLDataFormat {

    /**
     * This field is package-private rather than private, so other classes in this package can read
     * the shared static filter directly.
     */
    final static AbstractFileFilter fileFilter = new CommaDelimitedFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new CommaDelimitedDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new CommaDelimitedDataSource(url);
    }
}
