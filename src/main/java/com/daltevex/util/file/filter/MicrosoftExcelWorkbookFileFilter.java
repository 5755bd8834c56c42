package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Microsoft Excel files.
 *
 */
public class MicrosoftExcelWorkbookFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "xls";
    }

    @Override
    public String getLabel() {
        return "Microsoft Excel 97-2004 Workbook";
    }
}
