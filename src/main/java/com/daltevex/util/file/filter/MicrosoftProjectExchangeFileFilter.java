package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters Microsoft Project exchange files
 */
public class MicrosoftProjectExchangeFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mpx";
    }

    @Override
    public String getLabel() {
        return "Microsoft Project Exchange";
    }

}
