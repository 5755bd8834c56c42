/*
 * Reads a zip archive from a file or URL and builds a table model from its first entry. If that
 * entry is Asset.txt, LipperDataSource builds both the model and the plot document; otherwise
 * ZipTableModel reads the archive. getTableModel must run before getDocument, since it sets the
 * flag that decides which document getDocument returns.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.data.table.ZipTableModel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.table.TableModel;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;

public class ZipDataSource extends FileURLDataSource {

  /**
   * Set by getTableModel when the first entry is Asset.txt and never cleared afterwards, so it
   * stays true for the lifetime of the instance.
   */
  private boolean lipperAsset = false;
  
  public ZipDataSource(File file) {
    super(file);
  }

  public ZipDataSource(URL url) {
    super(url);
  }

  @Override
  public TableModel getTableModel(Component parent) throws IOException {
    // Closing the zip stream in the finally block also closes this buffered stream beneath it.
    final BufferedInputStream inputStream = openBufferedStream(getSizedComponent(parent));
    ZipInputStream zipInputStream = new ZipInputStream(inputStream);
    try {

    TableModel tableModel = null;

    // Only the first entry decides the format; it is null for an archive with no entries.
    ZipEntry entry = zipInputStream.getNextEntry();

    // The null check comes first so that an empty archive falls through to createTableModel, which
    // then receives a null entry.
    if ((entry != null) && (entry.getName().equals("Asset.txt"))) {
      tableModel = LipperDataSource.buildTableModel(zipInputStream, entry);
      lipperAsset = true;
    }
    else {
      // The stream is already positioned inside the first entry when ZipTableModel receives it.
      tableModel = createTableModel(zipInputStream, entry);
    }


    return tableModel;
    } finally {
      // Runs after the model is built, so the model must have finished reading the archive by
      // then.
      zipInputStream.close();
    }
  }

  @Override
  public Document getDocument(ApplicationModel applicationModel) {
    // Lipper archives get their plot document from LipperDataSource, built from the application
    // model.
    if (lipperAsset)
      return LipperDataSource.buildPlotDocument(applicationModel);
    
    // Any other archive gets a TreeMap layout whose Labeling element is named None.
    Element rootElement = new Element("TreeMap");
    Element layoutElement = new Element("Layout");
    rootElement.appendChild(layoutElement);

    Element labelElement = new Element("Labeling");
    labelElement.addAttribute(new Attribute("name", "None"));
    layoutElement.appendChild(labelElement);

    return new Document(rootElement);
  }

  /**
   * A static helper that builds the default ZipTableModel from a stream and its current entry.
   */
  static ZipTableModel createTableModel(ZipInputStream zipInputStream, ZipEntry entry) {
    return new ZipTableModel(zipInputStream, entry);
  }

}
