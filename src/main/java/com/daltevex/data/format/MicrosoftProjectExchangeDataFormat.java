/*
 * Pairs MicrosoftProjectExchangeFileFilter with MicrosoftProjectExchangeDataSource, which is built
 * from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.MicrosoftProjectExchangeDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.MicrosoftProjectExchangeFileFilter;

import java.io.File;
import java.net.URL;

public class MicrosoftProjectExchangeDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new MicrosoftProjectExchangeFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * Returns a fresh MicrosoftProjectExchangeDataSource for each call; this format keeps no
     * reference to the sources it creates.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new MicrosoftProjectExchangeDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new MicrosoftProjectExchangeDataSource(url);
    }
}
