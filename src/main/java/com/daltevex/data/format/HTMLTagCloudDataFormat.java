/*
 * Pairs HTML input with HtmlFileFilter and builds an HTMLTagCloudDataSource, but only the File
 * factory produces a source.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.HTMLTagCloudDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.HtmlFileFilter;

import java.io.File;
import java.net.URL;

public class HTMLTagCloudDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new HtmlFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new HTMLTagCloudDataSource(file);
    }

    // Loading from a URL is not supported for this format.
    @Override
    public DataSource createDataSource(URL url) {
        // Callers that go through FileURLDataFormat must check for null here before they use the
        // result.
        return null;
    }
}
