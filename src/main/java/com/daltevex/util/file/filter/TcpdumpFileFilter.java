package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> which filters out tcpdump files.
 *
 */
public class TcpdumpFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "tcpdump";
    }

    @Override
    public String getLabel() {
        return "Tcpdump";
    }

}
