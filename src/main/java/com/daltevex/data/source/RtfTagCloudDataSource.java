/*
 * Builds a tag-cloud table model from the configured file or URL by passing a buffered stream and
 * an RtfFileFilter to TagCloudTableModel.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.TagCloudTableModel;
import com.daltevex.util.file.filter.RtfFileFilter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

public class RtfTagCloudDataSource extends FileURLDataSource {

  public RtfTagCloudDataSource(File file) {
    super(file);
  }

  public RtfTagCloudDataSource(URL url) {
    super(url);
  }

  @Override
  public TableModel getTableModel(Component parent) throws IOException {
    // The stream is closed as soon as the constructor returns, so the model must take everything
    // it needs from the stream while it is being built.
    final BufferedInputStream inputStream = openBufferedStream(getSizedComponent(parent));
    final TableModel tableModel = new TagCloudTableModel(inputStream, new RtfFileFilter());
    inputStream.close();
    return tableModel;
  }

}
