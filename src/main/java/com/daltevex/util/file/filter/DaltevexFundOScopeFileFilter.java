package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out FundO'Matic files.
 *
 */
public class DaltevexFundOScopeFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mfo";
    }

    @Override
    public String getLabel() {
        return "Exemplar Fund'O'Matic (Externalizable)";
    }

}
