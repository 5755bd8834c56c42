/*
 * Reads a High-D file or URL into a table model and chooses the format by comparing the first
 * bytes of the stream against ZIP, GZIP and XML signatures. A ZIP archive is scanned for a
 * serialized model entry and a layout XML entry, and a GZIP stream holds a single serialized
 * model. An XML file describes another data source, which is created and asked for its table, and
 * anything else is parsed as text. getTableModel keeps the model and document in fields, so
 * getDocument returns null until getTableModel has handled a ZIP or XML stream.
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

import nu.xom.Builder;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.ParsingException;

/**
 * High-D File Data Source.
 *
 */
public class High_DDataSource extends FileURLDataSource {

    public High_DDataSource(File file) {
        super(file);
    }

    public High_DDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) {
        BufferedInputStream in = null;
        try {
            in = openBufferedStream(getSizedComponent(c));
            // The mark lets reset rewind past the sniffed bytes, so each branch below reads the
            // stream from its first byte; a limit of 4 covers exactly those bytes.
            in.mark(4);

            final byte[] ZIP_HEADER = new byte[] {
                (byte) 0x50, (byte) 0x4b, (byte) 0x03, (byte) 0x04
            };
            final byte[] GZIP_HEADER = new byte[] {
                (byte) 0x1f, (byte) 0x8b, (byte) 0x08
            };
            final byte[] XML_HEADER = new byte[] {
                (byte) '<', (byte) '?', (byte) 'x', (byte) 'm'
            };
            byte[] header = new byte[4];
            // Slots that are not read stay zero, and every signature byte is nonzero, so a
            // signature can only match when all of its bytes were actually read.
            in.read(header);
            byte[] header_3_bytes = new byte[3];
            // The GZIP signature is three bytes long, so only the first three header bytes are
            // compared against it, while ZIP and XML use all four.
            System.arraycopy(header, 0, header_3_bytes, 0, header_3_bytes.length);
            in.reset();

            if (Arrays.equals(ZIP_HEADER, header)) {
                ZipInputStream zipIn = new ZipInputStream(in);
                ZipEntry entry;
                Builder builder = TreeMapDataSource.createXmlBuilder();
                Document document = null;
                try {
                    // Entries are visited in archive order and the loop stops at the first parsed
                    // layout XML entry. A datasource.ser stored after that entry is never read. An
                    // archive with no datasource.ser leaves tableModel holding its earlier value,
                    // which is null on a fresh instance.
                    while((entry = zipIn.getNextEntry()) != null) {
                        if ("datasource.ser".equals(entry.getName())) {
                            // This object stream reads only the current entry's data, and the
                            // filter is installed before readObject so it covers every object in
                            // the entry.
                            ObjectInputStream objectIn = new ObjectInputStream(zipIn);
                            objectIn.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
                            Object o = null;
                            try {
                                o = objectIn.readObject();
                            } catch (ClassNotFoundException e) {
                                throw e;
                            }
                            if (o instanceof DataModel) {
                                tableModel = new DataModelTableModel((DataModel) o);
                            } else if (o instanceof TableModel) {
                                tableModel = (TableModel) o;
                            } else {
                                // Any other deserialized type gives a null table model rather than
                                // an error.
                                tableModel = null;
                            }
                        } else if ("high-d.xml".equals(entry.getName()) || "profileplot.xml".equals(entry.getName()) || "ll-coords.xml".equals(entry.getName())) {
                            try {
                                document = builder.build(zipIn);
                                break;
                            } catch (ParsingException e) {
                                // A malformed XML entry is only printed, and the loop moves on to
                                // the next entry, so document stays null unless a later matching
                                // entry parses.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            zipIn.closeEntry();
                        }
                    }
                } catch (IOException e) {
                    throw e;
                }
                // This is assigned even when null, so a ZIP without a parsable XML entry clears a
                // document left by an earlier call.
                this.document = document;

            } else if (Arrays.equals(GZIP_HEADER, header_3_bytes)) {

                // The whole decompressed stream is one serialized object, checked against the same
                // filter as the ZIP entry.
                ObjectInputStream objectIn = new ObjectInputStream(new GZIPInputStream(in));
                objectIn.setObjectInputFilter(DaltevexObjectInputStream.FILTER);
                Object o = null;
                try {
                    o = objectIn.readObject();
                } catch (ClassNotFoundException e) {
                    throw e;
                }
                if (o instanceof DataModel) {
                    tableModel = new DataModelTableModel((DataModel) o);
                } else if (o instanceof TableModel) {
                    tableModel = (TableModel) o;
                } else {
                    tableModel = null;
                }

            } else if (Arrays.equals(XML_HEADER, header)) {
                Builder builder = TreeMapDataSource.createXmlBuilder();
                Document document = null;
                try {
                    document = builder.build(in);
                } catch (ParsingException e) {
                    throw e;
                } catch (IOException e) {
                    throw e;
                }
                assert document != null;
                // The root element describes a further data source; its relative paths resolve
                // against this file's directory, or against null when the source was opened from a
                // URL.
                Element element = document.getRootElement();
                try {
                    // The created data source may throw SQLException without declaring it
                    if (false) {
                        throw (SQLException) null;
                    }
                    tableModel = DataSourceFactory.createDataSourceFromElement(file != null ? file.getParentFile() : null, element).getTableModel(null);
                } catch (IOException e) {
                    throw e;
                } catch (SQLException e) {
                    // On SQLException only the trace is printed, and tableModel keeps the value
                    // from an earlier call.
                    e.printStackTrace();
                }
                this.document = document;
            } else {

                // This is the fallback for every stream that matched no signature, including
                // streams shorter than the signatures. The text is read through CharsetToolkit's
                // reader, and the reader gets this source's resource loader.
                PerfectDataReader dataReader = new PerfectDataReader(new CharsetToolkit(in).getReader(), TokenizerFactory.getDefault(), true, false, "String");
                dataReader.setFileLoader(createResourceLoader());
                tableModel = new RowMajorTableModel(dataReader);
            }

            return tableModel;
        } catch (Throwable t) {
            // Checked exceptions rethrown by the branches above, such as IOException,
            // ParsingException and ClassNotFoundException, leave this method undeclared by way of
            // sneakyThrow.
            throw sneakyThrow(t);
        } finally {
            // The stream is closed on every path, and a failure while closing is ignored, so it
            // cannot replace the returned model or the exception in flight.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // already failed or finished; nothing more to do
                }
            }
        }
    }

    @Override
    public Document getDocument(ApplicationModel model) {
        // Only the ZIP and XML branches of getTableModel set this; the GZIP and text branches
        // leave whatever an earlier call stored.
        return document;
    }

    // Rethrows any exception, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable itself propagates; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }

    /**
     * Written by getTableModel and read by getDocument.
     */
    private Document document;

    /**
     * This field is kept between calls, so a branch that does not assign it returns the model from
     * an earlier call.
     */
    private TableModel tableModel;
}
