package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Microsoft Excel files.
 *
 */
public class MicrosoftExcelXWorkbookFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "xlsx";
    }

    @Override
    public String getLabel() {
        return "Microsoft Excel Workbook";
    }

}
