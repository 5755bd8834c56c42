/*
 * Builds an SAS table model by handing a URL for the configured source to SASTableModel, which
 * does its own reading.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.SASTableModel;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

public class SASDataSource extends FileURLDataSource {

  public SASDataSource(File file) {
    super(file);
  }

  public SASDataSource(URL url) {
    super(url);
  }

  @Override
  public TableModel getTableModel(Component parent) throws IOException {
    // A URL given at construction takes precedence; otherwise the file is turned into a file URL,
    // so the model receives a URL either way.
    final URL url;
    if (this.url != null) {
      url = this.url;
    }
    else {
      url = file.toURI().toURL();
    }
    final TableModel tableModel;

    tableModel = new SASTableModel(url);

    return tableModel;
  }

}
