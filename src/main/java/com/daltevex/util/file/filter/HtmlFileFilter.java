/*
 * Supplies the two HTML extensions, html and htm, and the label HTML to the shared file filter
 * base.
 */
package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out HTML files.
 */
public class HtmlFileFilter extends AbstractFileFilter {

    private String[] extensions = { "html", "htm" };

    @Override
    public String getExtension() {
        // The first entry, html, is the single extension reported.
        return extensions[0];
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String getLabel() {
        return "HTML";
    }

}
