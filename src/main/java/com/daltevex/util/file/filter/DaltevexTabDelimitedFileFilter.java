/*
 * Matches txt files and directories, described as "Exemplar (Tab delimited) (*.txt)", so it
 * accepts the same names as other txt filters.
 */
package com.daltevex.util.file.filter;

/**
 * Filters tab delimited data files.
 */
public class DaltevexTabDelimitedFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "txt";
    }

    @Override
    public String getLabel() {
        return "Exemplar (Tab delimited)";
    }

}
