package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out text files.
 */
public class TextFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "txt";
    }

    @Override
    public String getLabel() {
        return "Text";
    }

}
