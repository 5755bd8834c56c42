/*
 * Base for sources read from either a local file or a URL: each constructor sets one of the two
 * and leaves the other null, and every method branches on whether file is set. Subclasses read
 * through openBufferedStream, which adds an optional progress dialog and gzip decompression over
 * openStream, and use createResourceLoader to reach resources next to the data.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.data.reader.FileLoader;
import com.daltevex.data.reader.FileResourceLoader;
import com.daltevex.data.reader.URLResourceLoader;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.swing.ProgressMonitorInputStream;

import nu.xom.Document;

public abstract class FileURLDataSource extends AbstractDataSource {
    protected final File file;
    protected final URL url;

    FileURLDataSource(final File file) {
        this.file = file;
        url = null;
    }

    FileURLDataSource(final URL url) {
        this.file = null;
        this.url = url;
    }

    /**
     * Only buffers the raw bytes, so .gz input comes back still compressed.
     */
    InputStream openStream() throws IOException {
        InputStream s;
        if (file != null) {
            s = new FileInputStream(file);
        } else {
            s = url.openStream();
        }

        return new BufferedInputStream(s);
    }

    /**
     * Layers from the inside out: raw buffered stream, progress monitor (only with a display),
     * gzip (only for names ending in .gz, case-sensitive), then a final buffer. Because gzip wraps
     * the monitor, progress counts compressed bytes. The caller owns the returned stream and must
     * close it.
     */
    BufferedInputStream openBufferedStream(final Component component) throws IOException {

        InputStream s = openStream();
        if (!GraphicsEnvironment.isHeadless()) {
            try {
                ProgressMonitorInputStream progressStream = new ProgressMonitorInputStream(component, "Reading " + getDisplayName(), s);
                // Both delays are 50 ms, so the dialog can appear after a short pause even for
                // quick reads.
                progressStream.getProgressMonitor().setMillisToDecideToPopup(50);
                progressStream.getProgressMonitor().setMillisToPopup(50);
                s = progressStream;
            } catch (final HeadlessException e) {
                // ignore
            }
        }

        try {
            if (file != null) {
                if (file.getName().endsWith(".gz")) {
                    s = new GZIPInputStream(s);
                }
            } else {
                if (url.getFile().endsWith(".gz")) {
                    s = new GZIPInputStream(s);
                }
            }
        } catch (final IOException e) {
            s.close();
            throw e;
        }

        return new BufferedInputStream(s);
    }

    String getDisplayName() {
        if (file != null) {
            return file.getName();
        } else {
            // For a URL this is the path plus any query, not only the last segment.
            return url.getFile();
        }
    }

    FileLoader createResourceLoader() {
        if (file != null) {
            // Related resources are resolved in the data file's own directory, or relative to the
            // URL.
            return new FileResourceLoader(file.getParentFile());
        } else {
            return new URLResourceLoader(url);
        }
    }

    public Document getDocument(ApplicationModel applicationModel) {
        return null;
    }
}
