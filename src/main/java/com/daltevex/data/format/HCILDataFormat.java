/*
 * Links the HCIL format to HCILTreeMapFileFilter and builds an HCILDataSource from a File or a
 * URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.HCILDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.HCILTreeMapFileFilter;

import java.io.File;
import java.net.URL;

public class HCILDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new HCILTreeMapFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * Each call returns a new HCILDataSource; no source is cached or reused between calls.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new HCILDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new HCILDataSource(url);
    }
}
