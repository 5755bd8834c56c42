package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> that filters JProfiler snapshot files
 */
public class JProfilerFileFilter extends AbstractFileFilter {

    // Methods

    @Override
    public String getExtension() {
        return "jps";
    }

    @Override
    public String getLabel() {
        return "JProfiler snapshots";
    }
}
