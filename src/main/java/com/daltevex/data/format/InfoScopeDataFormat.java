/*
 * Binds the InfoScope format to DaltevexInfoFileFilter and creates an InfoScopeDataSource from a
 * File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.InfoScopeDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.DaltevexInfoFileFilter;

import java.io.File;
import java.net.URL;

public class InfoScopeDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new DaltevexInfoFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new InfoScopeDataSource(file);
    }

    /**
     * This overload mirrors the File one, so both kinds of input yield the same
     * InfoScopeDataSource type.
     */
    @Override
    public DataSource createDataSource(URL url) {
        return new InfoScopeDataSource(url);
    }
}
