/*
 * Links TreeMLTreeMapFileFilter to TreeMLDataSource and builds that source from either a File or a
 * URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.TreeMLDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.TreeMLTreeMapFileFilter;

import java.io.File;
import java.net.URL;

public class TreeMLDataFormat extends AbstractFileURLDataFormat {

    /**
     * Static and final, so all TreeMLDataFormat objects share the one filter built when the class
     * loads.
     */
    private final static AbstractFileFilter fileFilter = new TreeMLTreeMapFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new TreeMLDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new TreeMLDataSource(url);
    }
}
