/*
 * Matches treeml files, ignoring case, plus directories, described as "TreeML (*.treeml)".
 */
package com.daltevex.util.file.filter;

public class TreeMLTreeMapFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "treeml";
    }

    @Override
    public String getLabel() {
        return "TreeML";
    }

}
