package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters emf files
 */
public class EmfFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "emf";
    }

    @Override
    public String getLabel() {
        return "EMF (Enhanced Metafile)";
    }

}
