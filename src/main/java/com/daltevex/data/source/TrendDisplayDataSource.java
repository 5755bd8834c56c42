/*
 * Loads a saved trend display from a file or URL, detecting its format from the first bytes in the
 * same way as TreeMapDataSource: a zip archive with datasource.ser and trenddisplay.xml, a
 * gzip-compressed serialized model, an XML data-source description, or delimited text.
 * getTableModel stores both the model and any layout document in fields, and getDocument returns
 * that document afterwards. XML parsing reuses TreeMapDataSource.createXmlBuilder.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.data.DataModel;
import com.daltevex.data.reader.PerfectDataReader;
import com.daltevex.data.reader.TokenizerFactory;
import com.daltevex.data.serial.DaltevexObjectInputStream;
import com.daltevex.data.table.DataModelTableModel;
import com.daltevex.data.table.RowMajorTableModel;
import com.daltevex.util.file.CharsetToolkit;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.table.TableModel;

import lombok.SneakyThrows;
import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.ParsingException;

public class TrendDisplayDataSource extends FileURLDataSource {
  /**
   * Model from the last getTableModel call; a zip archive without datasource.ser leaves the
   * previous value in place.
   */
  private TableModel tableModel;

  /**
   * Layout from the last zip or XML load; the gzip and text branches do not touch it.
   */
  private Document document;

  public TrendDisplayDataSource(File file) {
    super(file);
  }

  public TrendDisplayDataSource(URL url) {
    super(url);
  }

  @Override
  @SneakyThrows
  public TableModel getTableModel(Component parent) {
    // Buffered so that mark and reset can rewind after the signature bytes are read.
    BufferedInputStream bufferedInputStream = openBufferedStream(getSizedComponent(parent));

    final byte[] magicZip = {80, 75, 3, 4};
    final byte[] magicGZip = {31, (byte) 139, 8};
    final byte[] magicXml = {'<', '?', 'x', 'm'};
    byte[] startingBytes = new byte[4];
    // Rewinding after the four-byte peek lets each branch read the content from its first byte.
    bufferedInputStream.mark(4);
    bufferedInputStream.read(startingBytes);
    // Only the first three of the four bytes read are compared against the three-byte gzip
    // signature.
    byte[] headerGZip = new byte[3];
    System.arraycopy(startingBytes, 0, headerGZip, 0, headerGZip.length);
    bufferedInputStream.reset();
    if (Arrays.equals(magicZip, startingBytes)) {
      ZipInputStream zipInputStream = new ZipInputStream(bufferedInputStream);
      // The builder is shared with TreeMapDataSource so that both classes parse XML the same way.
      Builder xmlBuilder = TreeMapDataSource.createXmlBuilder();
      Document xmlDocument = null;
      try {
        ZipEntry zipEntry;
        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
          // Serialized model entry; the object is read through the shared class filter, and a
          // DataModel is wrapped so that it can be used as a TableModel.
          if ("datasource.ser".equals(zipEntry.getName())) {
            ObjectInputStream objectInputStream = new ObjectInputStream(zipInputStream);
            objectInputStream.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
            Object object = null;
            try {
              object = objectInputStream.readObject();
            }
            catch (ClassNotFoundException e) {
              // Unlike TreeMapDataSource, class-loading failures are only printed; the model then
              // becomes null below.
              e.printStackTrace();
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
          else if ("trenddisplay.xml".equals(zipEntry.getName())) {
            // Once the layout has parsed, the loop stops, so entries after trenddisplay.xml are
            // ignored.
            try {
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
            // Entries with other names are skipped.
            zipInputStream.closeEntry();
          }
        }
      }
      catch (IOException e) {
        e.printStackTrace();
      }
      // Only the layout is kept; no data source is built from it in this branch.
      document = xmlDocument;
    }
    else if (Arrays.equals(magicGZip, headerGZip)) {
      Object object = null;
      try {
        // The whole stream is one compressed serialized object; the finally block closes the
        // stream once reading ends, whether it succeeds or fails.
        ObjectInputStream objectInputStream = new ObjectInputStream(new GZIPInputStream(bufferedInputStream));
        objectInputStream.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
        object = objectInputStream.readObject();
      }
      catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
      finally {
        bufferedInputStream.close();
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
      Builder xmlBuilder = TreeMapDataSource.createXmlBuilder();
      Document xmlDocument = null;
      try {
        xmlDocument = xmlBuilder.build(bufferedInputStream);
      }
      catch (ParsingException e) {
        e.printStackTrace();
      }
      catch (IOException e) {
        e.printStackTrace();
      }
      // A document that failed to parse produces a null model instead of reusing an earlier one.
      if (xmlDocument != null) {
        Element element = xmlDocument.getRootElement();
        try {
          // The described source supplies the model; relative references resolve against the
          // file's directory, URL sources get a null base, and no parent component is passed on.
          tableModel = DataSourceFactory.createDataSourceFromElement(file != null ? file.getParentFile() : null, element).getTableModel(null);
        }
        catch (IOException e) {
          e.printStackTrace();
        }
        catch (SQLException e) {
          e.printStackTrace();
        }
      }
      else {
        tableModel = null;
      }
      // Stored even when it is null, so a failed parse clears any earlier layout.
      document = xmlDocument;
    }
    else {
      // Text fallback: the charset is detected from the bytes and rows are tokenized as text, with
      // no TreeMapTableModel wrapping.
      PerfectDataReader perfectDataReader = new PerfectDataReader(new CharsetToolkit(bufferedInputStream).getReader(), TokenizerFactory.getDefault(), true, false, "String");
      perfectDataReader.setFileLoader(createResourceLoader());
      tableModel = new RowMajorTableModel(perfectDataReader);
      bufferedInputStream.close();
    }
    // Reached after every branch that completes normally.
    bufferedInputStream.close();

    return tableModel;
  }

  @Override
  public Document getDocument(ApplicationModel applicationModel) {
    return document;
  }
}
