/*
 * Matches mtm files, ignoring case, plus directories, described as "Exemplar TreeMap (*.mtm)".
 */
package com.daltevex.util.file.filter;

public class DaltevexTreeMapFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mtm";
    }

    @Override
    public String getLabel() {
        return "Exemplar TreeMap";
    }

}
