/*
 * Matches xls files and directories; only the label "Statpro Classic (Excel Workbook)"
 * distinguishes it.
 */
package com.daltevex.util.file.filter;

public class StatproClassicExcelWorkbookFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "xls";
    }

    @Override
    public String getLabel() {
        return "Statpro Classic (Excel Workbook)";
    }

}
