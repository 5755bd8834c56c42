/*
 * Matches mis files, ignoring case, plus directories, described as "Exemplar InfoScope (*.mis)".
 */
package com.daltevex.util.file.filter;

/**
 * Filters InfoScope™ files.
 */
public class DaltevexInfoFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mis";
    }

    @Override
    public String getLabel() {
        return "Exemplar InfoScope";
    }

}
