/*
 * Matches mdm files, ignoring case, plus directories, described as "Exemplar Data Model
 * (Externalizable) (*.mdm)".
 */
package com.daltevex.util.file.filter;

/**
 * Filters externalized data model files.
 */
public class DaltevexDataModelFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "mdm";
    }

    @Override
    public String getLabel() {
        return "Exemplar Data Model (Externalizable)";
    }

}
