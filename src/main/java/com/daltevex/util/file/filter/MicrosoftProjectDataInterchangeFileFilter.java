package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters Microsoft Project XML files
 */
public class MicrosoftProjectDataInterchangeFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "xml";
    }

    @Override
    public String getLabel() {
        return "Microsoft Project Data Interchange";
    }

}
