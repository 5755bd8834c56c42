/*
 * Ties MicrosoftProjectFileFilter to MicrosoftProjectDataSource, which is built from a File or a
 * URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.MicrosoftProjectDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.MicrosoftProjectFileFilter;

import java.io.File;
import java.net.URL;

public class MicrosoftProjectDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new MicrosoftProjectFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new MicrosoftProjectDataSource(file);
    }

    /**
     * The URL path reaches the same source class as the File path, so both inputs are handled by
     * MicrosoftProjectDataSource.
     */
    @Override
    public DataSource createDataSource(URL url) {
        return new MicrosoftProjectDataSource(url);
    }
}
