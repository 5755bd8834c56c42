/*
 * Builds a project table model from a Microsoft Project Data Interchange file or URL by passing
 * the buffered stream to ProjectTableModel with the matching file filter.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.ProjectTableModel;
import com.daltevex.util.file.filter.MicrosoftProjectDataInterchangeFileFilter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

/**
 * Microsoft Project Data Interchange Data Source.
 */
public class MicrosoftProjectDataInterchangeDataSource extends FileURLDataSource {

    public MicrosoftProjectDataInterchangeDataSource(File file) {
        super(file);
    }

    public MicrosoftProjectDataInterchangeDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        ProjectTableModel projectTableModel;
        try {
            projectTableModel = new ProjectTableModel(in, new MicrosoftProjectDataInterchangeFileFilter());
        } finally {
            // Closing in finally releases the stream even when building the model fails; an
            // IOException from close propagates through the declared throws clause.
            in.close();
        }

        return projectTableModel;
    }
}
