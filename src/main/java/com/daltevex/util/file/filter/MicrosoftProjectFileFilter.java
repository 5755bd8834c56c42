package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters Microsoft Project files
 */
public class MicrosoftProjectFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mpp";
    }

    @Override
    public String getLabel() {
        return "Microsoft Project";
    }

}
