package com.daltevex.data.reader;

import java.io.InputStream;

/**
 * A file loader loads files from a file system or resources.
 */
public interface FileLoader {

    public InputStream openResource(String name);

}
