/*
 * Binds ShapefileFileFilter to ShapefileDataSource and builds a new source from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.ShapefileDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.ShapefileFileFilter;

import java.io.File;
import java.net.URL;

public class ShapefileDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new ShapefileFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new ShapefileDataSource(file);
    }

    /**
     * The URL overload hands its argument to the same source class as the File overload, so both
     * paths give a ShapefileDataSource.
     */
    @Override
    public DataSource createDataSource(URL url) {
        return new ShapefileDataSource(url);
    }
}
