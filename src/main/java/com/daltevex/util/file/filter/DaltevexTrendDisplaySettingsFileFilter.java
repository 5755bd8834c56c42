/*
 * Matches mtds files, ignoring case, plus directories, described as "Exemplar TrendDisplay
 * Settings (*.mtds)".
 */
package com.daltevex.util.file.filter;

public class DaltevexTrendDisplaySettingsFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mtds";
    }

    @Override
    public String getLabel() {
        return "Exemplar TrendDisplay Settings";
    }

}
