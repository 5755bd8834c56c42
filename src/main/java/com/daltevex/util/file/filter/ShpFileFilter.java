package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out Shapefiles.
 */
public class ShpFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getLabel() {
        return "Shapefile";
    }

    @Override
    public String getExtension() {
        return "shp";
    }
}
