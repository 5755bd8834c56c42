package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters JSON files
 */
public class JSONFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "json";
    }

    @Override
    public String getLabel() {
        return "JSON (JavaScript Object Notation)";
    }

}
