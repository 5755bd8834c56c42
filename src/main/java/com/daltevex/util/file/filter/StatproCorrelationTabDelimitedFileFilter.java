/*
 * Matches txt files and directories; only the label "Statpro Correlation (Tab delimited)"
 * distinguishes it.
 */
package com.daltevex.util.file.filter;

public class StatproCorrelationTabDelimitedFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "txt";
    }

    @Override
    public String getLabel() {
        return "Statpro Correlation (Tab delimited)";
    }

}
