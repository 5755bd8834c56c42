/*
 * Maps MicrosoftAccessDataFormat to MicrosoftAccessFileFilter and builds a
 * MicrosoftAccessDataSource from either a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.MicrosoftAccessDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.MicrosoftAccessFileFilter;

import java.io.File;
import java.net.URL;

public class MicrosoftAccessDataFormat extends AbstractFileURLDataFormat {

    /**
     * One filter per class, not per instance: every MicrosoftAccessDataFormat returns this same
     * object.
     */
    private final static AbstractFileFilter fileFilter = new MicrosoftAccessFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new MicrosoftAccessDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new MicrosoftAccessDataSource(url);
    }
}
