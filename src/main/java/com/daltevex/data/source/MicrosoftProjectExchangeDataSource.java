/*
 * Turns a Microsoft Project exchange file or URL into a ProjectTableModel, passing the buffered
 * stream and MicrosoftProjectExchangeFileFilter to its constructor.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.ProjectTableModel;
import com.daltevex.util.file.filter.MicrosoftProjectExchangeFileFilter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

/**
 * Microsoft Project eXchange Data Source.
 *
 */
public class MicrosoftProjectExchangeDataSource extends FileURLDataSource {

    public MicrosoftProjectExchangeDataSource(File file) {
        super(file);
    }

    public MicrosoftProjectExchangeDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        ProjectTableModel projectTableModel;
        try {
            projectTableModel = new ProjectTableModel(in, new MicrosoftProjectExchangeFileFilter());
        } finally {
            // The stream is released even if the constructor throws, and a failure to close
            // surfaces as the declared IOException.
            in.close();
        }

        return projectTableModel;
    }
}
