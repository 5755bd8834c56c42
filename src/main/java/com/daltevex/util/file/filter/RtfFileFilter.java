package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out RTF files.
 */
public class RtfFileFilter extends AbstractFileFilter {

    @Override
    public String getExtension() {
        return "rtf";
    }

    @Override
    public String getLabel() {
        return "RTF";
    }

}
