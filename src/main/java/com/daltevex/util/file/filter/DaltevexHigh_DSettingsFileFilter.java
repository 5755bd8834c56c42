package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters High-D Settings files.
 */
public class DaltevexHigh_DSettingsFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mhds";
    }

    @Override
    public String getLabel() {
        return "Exemplar High-D Settings";
    }

}
