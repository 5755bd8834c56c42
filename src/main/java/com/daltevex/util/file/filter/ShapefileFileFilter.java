/*
 * Matches shp files; passing false to the one-argument constructor makes accept(File) reject
 * directories, while the no-argument form keeps them.
 */
package com.daltevex.util.file.filter;

/**
 * Filters ESRI Shapefile files
 */
public class ShapefileFileFilter extends AbstractFileFilter {

    public ShapefileFileFilter() {
    }

    public ShapefileFileFilter(boolean acceptDirectories) {
        super(acceptDirectories);
    }

    @Override
    public String getExtension() {
        return "shp";
    }

    @Override
    public String getLabel() {
        return "ESRI Shapefile";
    }

}
