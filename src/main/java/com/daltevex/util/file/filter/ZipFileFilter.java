package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out ZIP files.
 */
public class ZipFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "zip";
    }

    @Override
    public String getLabel() {
        return "ZIP";
    }

}
