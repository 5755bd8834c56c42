/*
 * Opens a resource as a file under a root directory by joining the root's absolute path, the
 * platform separator and the name. A file that is missing or cannot be opened yields null instead
 * of an exception.
 */
package com.daltevex.data.reader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Loads resources relative to a directory
 */
public class FileResourceLoader implements FileLoader {

    public FileResourceLoader(final File root) {
        this.root = root;
    }

    @Override
    public InputStream openResource(final String resource) {
        InputStream is = null;
        try {
            is = new FileInputStream(new File(root.getAbsolutePath() + File.separator + resource));
        } catch (FileNotFoundException e) {
            // ignore
        }
        return is;
    }
    private final File root;
}
