/*
 * Matches txt files and directories; only the label "Statpro Classic (Tab delimited)"
 * distinguishes it.
 */
package com.daltevex.util.file.filter;

public class StatproClassicTabDelimitedFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "txt";
    }

    @Override
    public String getLabel() {
        return "Statpro Classic (Tab delimited)";
    }

}
