/*
 * Reads a Microsoft Project file or URL into a ProjectTableModel by handing the buffered stream to
 * it along with MicrosoftProjectFileFilter, then closes the stream.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.ProjectTableModel;
import com.daltevex.util.file.filter.MicrosoftProjectFileFilter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

/**
 * Microsoft Project Data Source.
 */
public class MicrosoftProjectDataSource extends FileURLDataSource {

    public MicrosoftProjectDataSource(File file) {
        super(file);
    }

    public MicrosoftProjectDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        final BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        try {
            return new ProjectTableModel(in, new MicrosoftProjectFileFilter());
        } finally {
            // The stream is closed whether construction succeeds or throws, so the returned model
            // cannot read from it later.
            in.close();
        }
    }
}
