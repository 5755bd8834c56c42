package com.daltevex.data.format;

import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.JarFileFilter;

/**
 * A jar file is read as a zip file; only its file filter differs.
 */
public class JarDataFormat extends ZipDataFormat {

    private final static AbstractFileFilter fileFilter = new JarFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }
}
