package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out jpeg files.
 */
public class JpegFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "jpg";
    }

    @Override
    public String getLabel() {
        return "JPEG";
    }

}
