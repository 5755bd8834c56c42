/*
 * Connects TcpdumpFileFilter to TcpdumpDataSource and builds that source from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.TcpdumpDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.TcpdumpFileFilter;

import java.io.File;
import java.net.URL;

public class TcpdumpDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new TcpdumpFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * A new TcpdumpDataSource is returned on each call, so callers own the source they receive.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new TcpdumpDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new TcpdumpDataSource(url);
    }
}
