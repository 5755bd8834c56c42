package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out XML files.
 *
 */
public class XmlFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "xml";
    }

    @Override
    public String getLabel() {
        return "XML";
    }

}
