/*
 * Accepts jar and war archives in any letter case, plus directories, and getExtension reports jar
 * as the first entry.
 */
package com.daltevex.util.file.filter;

/**
 * A <code>FileFilter</code> to filter out jar files.
 */
public class JarFileFilter extends AbstractFileFilter {

    private String[] extensions = { "jar", "war" };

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
        return "Java Archive";
    }

    @Override
    public boolean equals(Object o) {
        // Null is rejected first; otherwise only the exact runtime class decides, which gives the
        // same result as the inherited rule.
        if (o == null) {
            return false;
        } else {
            return getClass().equals(o.getClass());
        }
    }
}
