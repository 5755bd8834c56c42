package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out SVG files.
 */
public class SvgFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "svg";
    }

    @Override
    public String getLabel() {
        return "SVG (Scalable Vector Graphics)";
    }

}
