package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Postscript files.
 *
 */
public class PostscriptFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "ps";
    }

    @Override
    public String getLabel() {
        return "Postscript";
    }

}
