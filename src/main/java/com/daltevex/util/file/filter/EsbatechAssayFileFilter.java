package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters text files
 */
public class EsbatechAssayFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "txt";
    }

    @Override
    public String getLabel() {
        return "Vantabio Assay File";
    }
}
