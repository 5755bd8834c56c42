/*
 * Matches mts files, ignoring case, plus directories, under the label "Exemplar Time Series Model
 * (Externalizable)".
 */
package com.daltevex.util.file.filter;

public class DaltevexTimedMatrixModelFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "mts";
    }

    @Override
    public String getLabel() {
        return "Exemplar Time Series Model (Externalizable)";
    }

}
