package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters ProfilePlot files.
 */
public class DaltevexLLCoordsFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mpc";
    }

    @Override
    public String getLabel() {
        return "Exemplar ProfilePlot";
    }

}
