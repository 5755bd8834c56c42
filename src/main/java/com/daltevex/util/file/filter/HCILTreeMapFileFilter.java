/*
 * Matches tm3 files, ignoring case, plus directories, described as "HCIL TM3 (*.tm3)".
 */
package com.daltevex.util.file.filter;

public class HCILTreeMapFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "tm3";
    }

    @Override
    public String getLabel() {
        return "HCIL TM3";
    }

}
