/*
 * Maps SPSSDataFormat to SPSSFileFilter and to SpssDataSource, which is built from either a File
 * or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.SpssDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.SPSSFileFilter;

import java.io.File;
import java.net.URL;

public class SPSSDataFormat extends AbstractFileURLDataFormat {

    /**
     * One static filter is shared by all instances, so any change made to it through getFileFilter
     * is seen by every caller.
     */
    private final static AbstractFileFilter fileFilter = new SPSSFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new SpssDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new SpssDataSource(url);
    }
}
