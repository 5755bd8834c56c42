package com.daltevex.util.file.filter;

/**
 * Filter Statistical Package for the Social Sciences (SPSS) files. These files have .sav extension.
 */
public class SPSSFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "sav";
    }

    @Override
    public String getLabel() {
        return "SPSS";
    }

}
