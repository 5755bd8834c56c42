/*
 * Matches mtms files, ignoring case, plus directories, described as "Exemplar TreeMap Settings
 * (*.mtms)".
 */
package com.daltevex.util.file.filter;

public class DaltevexTreeMapSettingsFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mtms";
    }

    @Override
    public String getLabel() {
        return "Exemplar TreeMap Settings";
    }

}
