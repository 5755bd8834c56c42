/*
 * Pairs RtfFileFilter with RtfTagCloudDataSource; both factories pass their File or URL straight
 * to that source's constructor.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.RtfTagCloudDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.RtfFileFilter;

import java.io.File;
import java.net.URL;

public class RTFTagCloudDataFormat extends AbstractFileURLDataFormat {

    /**
     * Built once at class load and returned unchanged by getFileFilter for every instance.
     */
    private final static AbstractFileFilter fileFilter = new RtfFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new RtfTagCloudDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new RtfTagCloudDataSource(url);
    }
}
