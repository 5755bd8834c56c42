/*
 * Accepts directories only, because the null extension is skipped by the base match loop for every
 * file.
 */
package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters directories
 */
public class DirectoryFileFilter extends AbstractFileFilter {

    // Methods

    public DirectoryFileFilter() {
        super(true);
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public String getLabel() {
        return "Directory";
    }

    @Override
    public String getDescription() {
        // The fixed text replaces the base description, which would otherwise append "*.null".
        return "Directory (*.*)";
    }
}
