package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out Microsoft PowerPoint files.
 */
public class MicrosoftPowerpointFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "ppt";
    }

    @Override
    public String getLabel() {
        return "Microsoft PowerPoint";
    }
}
