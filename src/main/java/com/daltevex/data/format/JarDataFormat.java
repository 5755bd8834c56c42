package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.ZipDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.JarFileFilter;

import java.io.File;
import java.net.URL;

public class JarDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new JarFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new ZipDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new ZipDataSource(url);
    }
}
