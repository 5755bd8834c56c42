/*
 * Builds a tag-cloud table model from plain text, and supplies a fixed layout document that
 * selects the Tag Cloud algorithm. getTableModel reads the stream through TagCloudTableModel with
 * a TextFileFilter. getDocument ignores both the data and the application model.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.data.table.TagCloudTableModel;
import com.daltevex.util.file.filter.TextFileFilter;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;

public class TextTagCloudDataSource extends FileURLDataSource {

  public TextTagCloudDataSource(File file) {
    super(file);
  }

  public TextTagCloudDataSource(URL url) {
    super(url);
  }

  @Override
  public TableModel getTableModel(Component parent) throws IOException {
    // The stream is closed right after the model is built, so the model has to read everything it
    // needs during construction.
    final BufferedInputStream inputStream = openBufferedStream(getSizedComponent(parent));
    final TableModel tableModel = new TagCloudTableModel(inputStream, new TextFileFilter());
    inputStream.close();
    return tableModel;
  }

  @Override
  public Document getDocument(ApplicationModel applicationModel) {
    // Each call builds a new document: a TreeMap root holding a Layout element, which holds an
    // Algorithm element whose name attribute is Tag Cloud.
    final Element rootElement = new Element("TreeMap");
    final Element layoutElement = new Element("Layout");
    rootElement.appendChild(layoutElement);
    final Element algorithmElement = new Element("Algorithm");
    algorithmElement.addAttribute(new Attribute("name", "Tag Cloud"));
    layoutElement.appendChild(algorithmElement);
    return new Document(rootElement);
  }

}
