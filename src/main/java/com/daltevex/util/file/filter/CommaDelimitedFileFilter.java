/*
 * Matches csv and csv.gz names plus directories; the static array gives the description "CSV
 * (Comma delimited) (*.csv;*.csv.gz)".
 */
package com.daltevex.util.file.filter;

public class CommaDelimitedFileFilter extends AbstractFileFilter {

    private static String[] extensions = {"csv", "csv.gz"};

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
        return "CSV (Comma delimited)";
    }

}
