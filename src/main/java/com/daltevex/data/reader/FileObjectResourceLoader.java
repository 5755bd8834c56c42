/*
 * Opens a resource named relative to a Commons VFS FileObject by taking the child's URL and
 * opening its stream. An IOException is swallowed and yields null, so callers must check the
 * result.
 */
package com.daltevex.data.reader;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.vfs2.FileObject;

/**
 * Loads resources relative to a VFS file object
 */
public class FileObjectResourceLoader implements FileLoader {

    public FileObjectResourceLoader(final FileObject root) {
        this.root = root;
    }

    @Override
    public InputStream openResource(final String resource) {
        InputStream is = null;
        try {
            is = root.getChild(resource).getURL().openStream();
        } catch (IOException e) {
            // ignore
        }
        return is;
    }

    private FileObject root;

}
