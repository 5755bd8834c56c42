/*
 * Connects MicrosoftProjectDataInterchangeFileFilter with
 * MicrosoftProjectDataInterchangeDataSource, creating a new source from a File or a URL on each
 * call.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.MicrosoftProjectDataInterchangeDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.MicrosoftProjectDataInterchangeFileFilter;

import java.io.File;
import java.net.URL;

public class MicrosoftProjectDataInterchangeDataFormat extends AbstractFileURLDataFormat {

    /**
     * Static and final, so the filter is built once when the class loads and the same instance is
     * shared across all format objects.
     */
    private final static AbstractFileFilter fileFilter = new MicrosoftProjectDataInterchangeFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new MicrosoftProjectDataInterchangeDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new MicrosoftProjectDataInterchangeDataSource(url);
    }
}
