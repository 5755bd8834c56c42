package com.daltevex.util.file.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Handle <code>FileFilter</code> objects so that it only filters files but
 * not directories.
 */
public class FilesOnlyFileFilter implements FileFilter {

    // Attributes

    private final javax.swing.filechooser.FileFilter delegate;

    // Constructors

    public FilesOnlyFileFilter(javax.swing.filechooser.FileFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(File file) {
        return !file.isDirectory() && delegate.accept(file);
    }
}
