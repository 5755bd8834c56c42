package com.daltevex.util.file.filter;

/**
 * A FileFilter that filters out files with the extension 'sdf' for chemical
 * molecule files
 */

public class MdlStructureDataFileFilter extends AbstractFileFilter {
    @Override
    public String getExtension() {
        return "sdf";
    }

    @Override
    public String getLabel() {
        return "MDL Structure Data File";
    }
}
