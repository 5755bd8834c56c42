/*
 * Matches csv files and directories, described as "Exemplar (Comma delimited) (*.csv)".
 */
package com.daltevex.util.file.filter;

public class DaltevexCommaDelimitedFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "csv";
    }

    @Override
    public String getLabel() {
        return "Exemplar (Comma delimited)";
    }

}
