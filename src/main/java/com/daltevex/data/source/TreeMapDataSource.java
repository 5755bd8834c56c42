/*
 * Loads a saved tree map from a file or URL, choosing the format from its first bytes: a zip
 * archive with a serialized model and a treemap.xml layout, a gzip-compressed serialized model, an
 * XML document that describes another data source, or else delimited text. getTableModel fills the
 * tableModel, document and dataSource fields, and getDocument returns the document kept by the
 * last getTableModel call. Serialized objects are read through the shared
 * DaltevexObjectInputStream filter, and XML is parsed with the builder from createXmlBuilder,
 * which TrendDisplayDataSource reuses.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.data.DataModel;
import com.daltevex.data.reader.PerfectDataReader;
import com.daltevex.data.reader.TokenizerFactory;
import com.daltevex.data.reader.URLResourceLoader;
import com.daltevex.data.serial.DaltevexObjectInputStream;
import com.daltevex.data.table.DataModelTableModel;
import com.daltevex.data.table.RowMajorTableModel;
import com.daltevex.data.table.TreeMapTableModel;
import com.daltevex.util.file.CharsetToolkit;
import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.security.AccessControlException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.table.TableModel;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import lombok.SneakyThrows;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.ParsingException;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TreeMapDataSource extends FileURLDataSource {

  /**
   * Model produced by the last getTableModel call; as a field, it keeps its old value in any
   * branch that does not assign it, such as a zip archive with no datasource.ser entry.
   */
  private TableModel tableModel;

  /**
   * Layout document from the last zip or XML load; the gzip and text branches leave it unchanged,
   * so it stays null until one of those two branches runs.
   */
  private Document document;
  
  /**
   * Data source built from the XML root element, or from the zip archive's treemap.xml; in the XML
   * branch it supplies the table model.
   */
  private DataSource dataSource;
  
  public TreeMapDataSource(File file) {
    super(file);
  }

  public TreeMapDataSource(URL url) {
    super(url);
  }
  
  @Override
  @SneakyThrows
  public TableModel getTableModel(Component parent) {
    // The finally block below closes this stream on every path, including the early null return
    // when the XML cannot be parsed.
    BufferedInputStream bufferedInputStream = openBufferedStream(getSizedComponent(parent));
    try {

    // Signatures checked in order: zip first, then gzip on three bytes, then the literal text
    // "<?xm"; anything else is read as text.
    final byte[] magicZip = {80, 75, 3, 4};
    final byte[] magicGZip = {31, (byte) 139, 8};
    final byte[] magicXml = {'<', '?', 'x', 'm'};
    byte[] startingBytes = new byte[4];
    // mark followed by reset rewinds to the first byte, so whichever reader is chosen sees the
    // stream from its start.
    bufferedInputStream.mark(4);
    // On a stream shorter than four bytes, read fills fewer slots and the rest stay zero.
    bufferedInputStream.read(startingBytes);
    // The gzip signature is three bytes long, so only the first three bytes read are compared
    // against it.
    byte[] headerGZip = new byte[3];
    System.arraycopy(startingBytes, 0, headerGZip, 0, headerGZip.length);
    bufferedInputStream.reset();
    // For example, a stream beginning with "<?xml" fails the zip and gzip checks, matches magicXml
    // and is parsed as XML.
    if (Arrays.equals(magicZip, startingBytes)) {
      ZipInputStream zipInputStream = new ZipInputStream(bufferedInputStream);
      Builder xmlBuilder = createXmlBuilder();
      Document xmlDocument = null;
      try {
        ZipEntry zipEntry;
        // Entries are read in archive order, and each one is consumed straight from the shared zip
        // stream.
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
          if ("datasource.ser".equals(zipEntry.getName())) {
            ObjectInputStream objectInputStream = new ObjectInputStream(zipInputStream);
            // The filter restricts which classes the stream may create before readObject runs.
            objectInputStream.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
            Object object = null;
            try {
              object = objectInputStream.readObject();
            }
            catch (ClassNotFoundException e) {
              Logging.getInstance().handleComponentException(parent, e);
            }
            // A DataModel is wrapped so that it can be used as a TableModel; any other kind of
            // object, or a failed read, leaves the model null.
            if (object instanceof DataModel) {
              tableModel = new DataModelTableModel((DataModel) object);
            }
            else if (object instanceof TableModel) {
              tableModel = (TableModel) object;
            }
            else {
              tableModel = null;
            }
          }
          else if ("treemap.xml".equals(zipEntry.getName())) {
            try {
              // The break ends the scan once the layout parses, so a datasource.ser entry placed
              // after treemap.xml is never read.
              xmlDocument = xmlBuilder.build(zipInputStream);
              break;
            }
            catch (ParsingException e) {
              e.printStackTrace();
            }
            catch (IOException e) {
              e.printStackTrace();
            }
          }
          else {
            // Entries with other names are skipped without being read.
            zipInputStream.closeEntry();
          }
        }
      }
      catch (IOException e) {
        e.printStackTrace();
      }
      // Set even when no layout entry was found or it failed to parse, which replaces any earlier
      // document with null.
      document = xmlDocument;

      try {
        if (document != null) {
          // The directory containing the file is used as the base for relative references; URL
          // sources get null, and the resulting data source does not replace the model read from
          // datasource.ser.
          dataSource = DataSourceFactory.createDataSourceFromElement(file != null ? file.getParentFile() : null, xmlDocument.getRootElement());
        }
      }
      catch (AccessControlException e) {
        // the data source is left unset when access is denied
      }
      catch (NoClassDefFoundError e) {
        e.printStackTrace();
      }
    }
    else if (Arrays.equals(magicGZip, headerGZip)) {
      // The whole stream is one gzip-compressed serialized object; the result is classified the
      // same way as the zip entry.
      ObjectInputStream objectInputStream = new ObjectInputStream(new GZIPInputStream(bufferedInputStream));
      objectInputStream.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
      Object object = null;
      try {
        object = objectInputStream.readObject();
      }
      catch (ClassNotFoundException e) {
        Logging.getInstance().handleComponentException(parent, e);
      }
      if (object instanceof DataModel) {
        tableModel = new DataModelTableModel((DataModel) object);
      }
      else if (object instanceof TableModel) {
        tableModel = (TableModel) object;
      }
      else {
        tableModel = null;
      }
    }
    else if (Arrays.equals(magicXml, startingBytes)) {
      // Plain XML describes another data source; the document is kept so that getDocument can
      // return it.
      Builder xmlBuilder = createXmlBuilder();
      Document xmlDocument = null;
      try {
        xmlDocument = xmlBuilder.build(bufferedInputStream);
      }
      catch (ParsingException e) {
        Logging.getInstance().handleComponentException(parent, e);
      }
      catch (IOException e) {
        e.printStackTrace();
      }
      // A parse failure has already been reported or printed, and the caller gets null.
      if (xmlDocument == null) {
        return null;
      }
      Element element = xmlDocument.getRootElement();
      try {
        // References in the XML are resolved against the file's directory, or against the parent
        // of the URL for URL sources.
        if (file != null) {
          dataSource = DataSourceFactory.createDataSourceFromElement(file.getParentFile(), element);
          // The described source produces the model, so this class acts only as a wrapper around
          // it.
          tableModel = dataSource.getTableModel(parent);
        }
        else {
          dataSource = DataSourceFactory.createDataSourceFromElement(URLResourceLoader.getParentUrl(url), element);
          tableModel = dataSource.getTableModel(parent);
        }
      }
      catch (IOException e) {
        Logging.getInstance().handleComponentException(parent, e);
      }
      catch (SQLException e) {
        Logging.getInstance().handleComponentException(parent, e);
      }
      // Kept even if building the data source failed, in which case tableModel may still hold its
      // earlier value.
      document = xmlDocument;
    }
    else {
      // Text fallback: CharsetToolkit picks the reader for the raw bytes, and PerfectDataReader
      // tokenizes them with the default tokenizer.
      PerfectDataReader perfectDataReader = new PerfectDataReader(new CharsetToolkit(bufferedInputStream).getReader(), TokenizerFactory.getDefault(), true, false, "String");
      // Gives the reader the loader from createResourceLoader.
      perfectDataReader.setFileLoader(createResourceLoader());
      tableModel = new RowMajorTableModel(perfectDataReader);
      // Wrapped only when TreeMapTableModel.hasUnnamedColumn reports an unnamed column; otherwise
      // the row-major model is returned as it is.
      if (TreeMapTableModel.hasUnnamedColumn(tableModel)) {
        tableModel = new TreeMapTableModel(tableModel);
      }
    }
    return tableModel;
    }
    finally {
      bufferedInputStream.close();
    }
  }

  @Override
  public Document getDocument(ApplicationModel applicationModel) {
    return document;
  }

  // Non-validating builder that does not resolve external entities (set after the builder, which turns them on)
  static Builder createXmlBuilder() throws ParserConfigurationException, SAXException {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    // Namespace awareness is switched on so that the parser reports element namespaces to the XOM
    // builder.
    factory.setNamespaceAware(true);
    XMLReader xmlReader = factory.newSAXParser().getXMLReader();
    Builder xmlBuilder = new Builder(xmlReader, false);
    xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
    xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    return xmlBuilder;
  }
}
