package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out TIFF files.
 *
 */
public class TiffFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "tiff";
    }

    @Override
    public String getLabel() {
        return "TIFF (Tagged Image File Format)";
    }

}
