package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters Gen files
 */
public class GenFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getLabel() {
        return "Ungenerated Shapefile";
    }

    @Override
    public String getExtension() {
        return "gen";
    }
}
