package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters CartoPlot files.
 */
public class DaltevexCartoPlotFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mcp";
    }

    @Override
    public String getLabel() {
        return "Exemplar CartoPlot";
    }

}
