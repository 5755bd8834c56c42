package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out gif files.
 */
public class GifFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "gif";
    }

    @Override
    public String getLabel() {
        return "Compuserve GIF";
    }

}
