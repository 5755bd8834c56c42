/*
 * Matches xls files and directories, described as "Exemplar Excel Workbook (*.xls)".
 */
package com.daltevex.util.file.filter;

public class DaltevexExcelWorkbookFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "xls";
    }

    @Override
    public String getLabel() {
        return "Exemplar Excel Workbook";
    }

}
