/*
 * Accepts xls, xlsx and xlsm workbooks in any letter case, plus directories; the description lists
 * all three, and getExtension gives xls.
 */
package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Microsoft Excel files.
 */
public class MicrosoftExcelFileFilter extends AbstractFileFilter {

    private String[] extensions = { "xls", "xlsx", "xlsm" };

    @Override
    public String getExtension() {
        return extensions[0];
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String getLabel() {
        return "Microsoft Excel Workbook";
    }

}
