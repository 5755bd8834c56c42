/*
 * Decides whether a file or URL carries one of a subclass's extensions, for Swing file choosers
 * and java.io listings alike. Subclasses supply getExtension and getLabel. getExtensions wraps the
 * single extension unless it is overridden, and both accept methods and the description loop over
 * it. Extensions are compared ignoring case, and directories pass accept(File) while the flag is
 * true.
 */
package com.daltevex.util.file.filter;

import com.daltevex.util.file.FileHelper;

import java.io.File;
import java.net.URL;

import javax.swing.filechooser.FileFilter;

/**
 * Base filter that matches files by extension, usable both with Swing file
 * choosers and as a <code>java.io.FileFilter</code>.
 */
public abstract class AbstractFileFilter extends FileFilter implements java.io.FileFilter {

    /**
     * Set only by a constructor and true by default, so choosers still show folders to browse
     * into.
     */
    private boolean acceptDirectories = true;

    public AbstractFileFilter() {
    }

    public AbstractFileFilter(boolean acceptDirectories) {
        this.acceptDirectories = acceptDirectories;
    }

    @Override
    public boolean accept(File file) {
        if (file != null) {
            boolean accept = file.isDirectory() && acceptDirectories;
            if (!accept) {
                String extension = FileHelper.getFileExtension(file);
                for (String ext : getExtensions()) {
                    // Null entries and files without an extension are skipped, so a null
                    // getExtension never matches a file; "CSV" still matches "csv".
                    if (extension != null && ext != null) {
                        accept = extension.compareToIgnoreCase(ext) == 0;
                        if (accept) {
                            return true;
                        }
                    }
                }
            }
            return accept;
        } else {
            return false;
        }
    }

    public boolean acceptUrl(URL url) {
        if (url != null) {
            // URL.getFile() yields the path plus any query string, and no directory rule applies
            // here.
            String extension = FileHelper.getFileExtension(url.getFile());
            boolean accept = false;
            for (String ext : getExtensions()) {
                if (extension != null && ext != null) {
                    accept = extension.compareToIgnoreCase(ext) == 0;
                    if (accept) {
                        return true;
                    }
                }
            }
            return accept;
        } else {
            return false;
        }
    }

    public abstract String getExtension();

    public String[] getExtensions() {
        return new String[]{getExtension()};
    }

    public abstract String getLabel();

    @Override
    public String getDescription() {
        return appendExtensions(getLabel());
    }

    public String appendExtensions(String description) {
        // For label "Java Archive" with jar and war this builds "Java Archive (*.jar;*.war)"; a
        // null description throws NullPointerException here.
        final StringBuffer s = new StringBuffer(description);
        s.append(" (");
        boolean first = true;
        for (String extension : getExtensions()) {
            if (!first)
                s.append(";");
            s.append("*.").append(extension);
            first = false;
        }
        s.append(")");
        return s.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hashCode depend only on the runtime class, so filters differing just in the
        // directory flag compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
