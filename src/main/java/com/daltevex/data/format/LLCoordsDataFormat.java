/*
 * Pairs DaltevexLLCoordsFileFilter with ProfilePlotDataSource, so input accepted as this format is
 * read by the profile-plot source, from a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.ProfilePlotDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.DaltevexLLCoordsFileFilter;

import java.io.File;
import java.net.URL;

public class LLCoordsDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new DaltevexLLCoordsFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    /**
     * This format has no source class of its own; both factories build a ProfilePlotDataSource.
     */
    @Override
    public DataSource createDataSource(File file) {
        return new ProfilePlotDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new ProfilePlotDataSource(url);
    }
}
