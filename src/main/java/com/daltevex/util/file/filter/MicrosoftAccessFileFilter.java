/*
 * Accepts mdb and accdb databases in any letter case, plus directories; the description reads
 * "Microsoft Access (*.mdb;*.accdb)" and getExtension gives mdb.
 */
package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Microsoft Access files.
 */
public class MicrosoftAccessFileFilter extends AbstractFileFilter {

    private String[] extensions = { "mdb", "accdb" };

    @Override
    public String getExtension() {
        return extensions[0];
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String getLabel() {
        return "Microsoft Access";
    }

}
