/*
 * Matches xls files and directories; only the label "Statpro Correlation (Excel Workbook)"
 * distinguishes it.
 */
package com.daltevex.util.file.filter;

public class StatproCorrelationExcelWorkbookFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "xls";
    }

    @Override
    public String getLabel() {
        return "Statpro Correlation (Excel Workbook)";
    }

}
