package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters High-D files.
 */
public class DaltevexHigh_DFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mhd";
    }

    @Override
    public String getLabel() {
        return "Exemplar High-D";
    }

}
