package com.daltevex.util.file.filter;

/**
 * Filter Statistical Analysis System (SAS) files. These files have .sas7bdat extension.
 */
public class SASFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "sas7bdat";
    }

    @Override
    public String getLabel() {
        return "SAS";
    }

}
