/*
 * Matches mtd files, ignoring case, plus directories, described as "Exemplar TrendDisplay
 * (*.mtd)".
 */
package com.daltevex.util.file.filter;

public class DaltevexTrendDisplayFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mtd";
    }

    @Override
    public String getLabel() {
        return "Exemplar TrendDisplay";
    }

}
