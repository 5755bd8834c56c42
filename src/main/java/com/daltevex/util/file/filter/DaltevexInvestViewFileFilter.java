package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out InvestView files.
 *
 */
public class DaltevexInvestViewFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "miv";
    }

    @Override
    public String getLabel() {
        return "Exemplar InvestView (Externalizable)";
    }

}
