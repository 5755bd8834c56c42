/*
 * Matches mcms files, ignoring case, plus directories, with the label "Exemplar Colormap
 * Settings".
 */
package com.daltevex.util.file.filter;

public class DaltevexColorMapSettingsFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mcms";
    }

    @Override
    public String getLabel() {
        return "Exemplar Colormap Settings";
    }
}
