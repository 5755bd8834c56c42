/*
 * Parses a file or URL into a Tm3TableModel through the base class's openBufferedStream, so gzip
 * and progress handling apply, and closes the stream whether parsing succeeds or throws.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.Tm3TableModel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

public class HCILDataSource extends FileURLDataSource {
    public HCILDataSource(File file) {
        super(file);
    }

    public HCILDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component component) throws IOException {
        BufferedInputStream bis = openBufferedStream(getSizedComponent(component));
        try {
            return new Tm3TableModel(bis);
        } finally {
            bis.close();
        }
    }
}
