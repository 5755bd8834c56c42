package com.daltevex.data.source;

import java.io.File;
import java.net.URL;

/**
 * CartoPlot File Data Source: read like a ProfilePlot file, its settings entry is cartoplot.xml.
 */
public class CartoPlotDataSource extends ProfilePlotDataSource {

    public CartoPlotDataSource(File file) {
        super(file);
    }

    public CartoPlotDataSource(URL url) {
        super(url);
    }
}
