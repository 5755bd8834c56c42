/*
 * Matches txt files and directories, described as "ZZ Financial Analysis (*.txt)".
 */
package com.daltevex.util.file.filter;

public class ZZFinancialAnalysisFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "txt";
    }

    @Override
    public String getLabel() {
        return "ZZ Financial Analysis";
    }

}
