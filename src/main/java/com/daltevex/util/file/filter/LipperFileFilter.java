package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters Lipper files
 */
public class LipperFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "zip";
    }

    @Override
    public String getLabel() {
        return "Lipper Data Feed";
    }

}
