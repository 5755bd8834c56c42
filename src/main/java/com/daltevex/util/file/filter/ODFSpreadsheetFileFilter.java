package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out ODF Spreadsheet files.
 */
public class ODFSpreadsheetFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "ods";
    }

    @Override
    public String getLabel() {
        return "ODF Spreadsheet";
    }
}
