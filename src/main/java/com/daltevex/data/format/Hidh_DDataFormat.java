/*
 * Connects Hidh_DDataFormat to DaltevexHigh_DFileFilter and to High_DDataSource, which is built
 * fresh from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.High_DDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.DaltevexHigh_DFileFilter;

import java.io.File;
import java.net.URL;

public class Hidh_DDataFormat extends AbstractFileURLDataFormat {

    /**
     * Created once when the class loads and shared by all instances of this format.
     */
    private final static AbstractFileFilter fileFilter = new DaltevexHigh_DFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new High_DDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new High_DDataSource(url);
    }
}
