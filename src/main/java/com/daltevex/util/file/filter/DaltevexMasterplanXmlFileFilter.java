package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters Masterplan project files.
 */
public class DaltevexMasterplanXmlFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mmp";
    }

    @Override
    public String getLabel() {
        return "Exemplar Masterplan Project";
    }

}
