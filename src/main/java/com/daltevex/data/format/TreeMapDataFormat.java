/*
 * Pairs DaltevexTreeMapFileFilter with TreeMapDataSource, which is created fresh from a File or a
 * URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.TreeMapDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.DaltevexTreeMapFileFilter;

import java.io.File;
import java.net.URL;

public class TreeMapDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new DaltevexTreeMapFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * Nothing is cached here; each call hands back a separate TreeMapDataSource for the given
     * file.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new TreeMapDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new TreeMapDataSource(url);
    }
}
