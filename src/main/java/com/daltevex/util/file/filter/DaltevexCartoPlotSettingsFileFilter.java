/*
 * Matches mcps files, ignoring case, plus directories, with the label "Exemplar CartoPlot
 * Settings".
 */
package com.daltevex.util.file.filter;

public class DaltevexCartoPlotSettingsFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mcps";
    }

    @Override
    public String getLabel() {
        return "Exemplar CartoPlot Settings";
    }
}
