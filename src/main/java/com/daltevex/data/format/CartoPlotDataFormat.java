/*
 * Maps the CartoPlot format to one file filter and to CartoPlotDataSource, which is built from
 * either a File or a URL.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.CartoPlotDataSource;
import com.daltevex.data.source.DataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.DaltevexCartoPlotFileFilter;

import java.io.File;
import java.net.URL;

public class CartoPlotDataFormat extends AbstractFileURLDataFormat {

    /**
     * Created once when the class loads and shared by every instance, so getFileFilter hands out
     * the same object on each call.
     */
    private final static AbstractFileFilter fileFilter = new DaltevexCartoPlotFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new CartoPlotDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new CartoPlotDataSource(url);
    }
}
