/*
 * Builds a table model from a packet-capture stream by opening the configured file or URL and
 * passing the buffered stream to TcpdumpTableModel.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.TcpdumpTableModel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

public class TcpdumpDataSource extends FileURLDataSource {

  public TcpdumpDataSource(File file) {
    super(file);
  }

  public TcpdumpDataSource(URL url) {
    super(url);
  }

  @Override
  public TableModel getTableModel(Component parent) throws IOException {
    final BufferedInputStream inputStream = openBufferedStream(getSizedComponent(parent));
    // The finally block closes the stream whether the model's constructor returns normally or
    // throws, and it runs only after the model has been built.
    try {
      return new TcpdumpTableModel(inputStream);
    } finally {
      inputStream.close();
    }
  }

}
