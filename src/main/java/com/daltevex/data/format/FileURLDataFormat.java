/*
 * Contract for formats that pair a file filter with two factories, building a DataSource from
 * either a local File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;

import java.io.File;
import java.net.URL;

public interface FileURLDataFormat extends DataFormat {

    public AbstractFileFilter getFileFilter();

    public DataSource createDataSource(File file);

    public DataSource createDataSource(URL url);

}
