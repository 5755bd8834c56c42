package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out PNG files.
 *
 */
public class PngFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "png";
    }

    @Override
    public String getLabel() {
        return "PNG (Portable Network Graphics)";
    }

}
