package com.daltevex.data;

import com.daltevex.data.reader.DataReader;
import com.daltevex.data.reader.PerfectDataReader;
import com.daltevex.data.reader.TabDataReader;
import com.daltevex.data.reader.TokenizerFactory;
import com.daltevex.data.writer.TabDataWriter;
import com.daltevex.util.file.CharsetToolkit;
import com.daltevex.util.logging.Logging;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

/**
 * Class with utility methods for the data classes.        
 */                      

public class DataHelper {

    /**
     * Creates a data model by loading data from a file.
     * The encoding is detected with {@link CharsetToolkit}.
     * <P>
     * This method is equivalent to <code>load(new File(fileName))</code>.
     *
     * @param fileName path to the input file
     * @return the data model
     */
    public static DataModel load(String fileName) {
        return load(new File(fileName));
    }

    /**
     * Creates a data model by loading data from a file.
     * The encoding is detected with {@link CharsetToolkit}.
     *
     * @param file the input file
     * @return the data model
     */
    public static DataModel load(File file) {
        try {
            PerfectDataReader perfectDataReader = new PerfectDataReader(new CharsetToolkit(file).getReader(), TokenizerFactory.getDefault(), true, false, "String");
            DataModel model = loadModel(perfectDataReader);

            if (perfectDataReader.isSequential()) {
                return model;
            } else {
                return new SimpleDataModel(new AutoTypeDataModel(model));
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read file " + file);
        }
    }

    /**
     * Creates a data model by loading data from a URL. This method defaults to the given encoding and to
     * the tab-separted format.
     *
     * @param url  the URL
     * @param encoding the encoding
     * @return the data model
     */
    public static DataModel load(URL url, String encoding) {
        try {
            InputStream stream = url.openStream();
            DataModel dataModel = load(new InputStreamReader(stream, encoding));
            stream.close();
            return dataModel;
        } catch (IOException e) {
            throw new RuntimeException("Cannot read URL " + url);
        }
    }

    /**
     * Creates a data model by loading data from a URL. This method defaults to the Cp1252 encoding and to
     * the tab-separted format.
     *
     * @param url  the URL
     * @return the data model
     */
    public static DataModel load(URL url) {
        return load(url, "Cp1252");
    }

    /**
     * Creates a data model by loading data from a reader. This method defaults to the
     * <code>TabDataReader</code>.
     *
     * @param reader the reader
     * @return the data model
     * @see TabDataReader
     */
    public static DataModel load(Reader reader) {
        return load(new BufferedReader(reader));
    }

    /**
     * Creates a data model by loading data from a reader. This method defaults to the
     * <code>TabDataReader</code>.
     *
     * @param reader the reader
     * @return the data model
     * @see TabDataReader
     */
    public static DataModel load(BufferedReader reader) {
        return loadModel(new TabDataReader(reader));
    }

    /**
     * Creates a data model by loading data from a data reader and closes the reader afterwards.
     *
     * @param reader the reader
     * @return the data model
     */
    public static DataModel loadModel(DataReader reader) {
        final SimpleDataModel outputModel = new SimpleDataModel(reader);
        reader.close();
        return outputModel;
    }

    /**
     * Saves a data model to a file. This method defaults to the tab-separted data format.
     * <P>
     * This method is equivalent to <code>save(model, new File(fileName))</code>.
     *
     * @param model    the data model
     * @param fileName the file path
     */
    public static void save(DataModel model, String fileName) {
        save(model, new File(fileName));
    }

    /**
     * Saves a data model to a file. This method defaults to the tab-separted data format.
     *
     * @param model    the data model
     * @param file the file
     */
    public static void save(DataModel model, File file) {
        try {
            FileWriter fileWriter = new FileWriter(file);
            save(model, fileWriter);
            fileWriter.close();
        } catch (IOException e) {
            throw new RuntimeException("Cannot write file " + file, e);
        }
    }

    /**
     * Saves a data model to a writer. This method defaults to the tab-separted data format.
     *
     * @param model    the data model
     * @param writer the writer
     */
    public static void save(DataModel model, Writer writer) {
        write(model, new BufferedWriter(writer));
    }

    /**
     * Saves a data model to a buffered writer. This method defaults to the tab-separted data format.
     *
     * @param model    the data model
     * @param writer the buffered writer
     */
    public static void write(DataModel model, BufferedWriter writer) {
        new TabDataWriter(writer).write(model);
        try {
            writer.flush();
        } catch (IOException e) {
            throw new RuntimeException("Cannot write data model", e);
        }
    }

    /**
     * Copies a data model to the system clipboard, separating the fields with the given separator.
     *
     * @param model    the data model
     */
    public static void copyToClipboard(DataModel model, String fieldSeparator, boolean copyRawHeader, boolean copyRawHeaderTypes, String nullString) {
        StringBuffer stringBuffer = new StringBuffer();

        if(copyRawHeader) {
            for (int i = 0; i < model.getColumnCount(); i++) {
                stringBuffer.append(model.getColumnName(i));
                if (i < model.getColumnCount() - 1) {
                    stringBuffer.append(fieldSeparator);
                }
            }
            stringBuffer.append("\n");
        }
        if(copyRawHeaderTypes) {
            for(int i = 0; i < model.getColumnCount(); i++) {
                String className = model.getColumnClass(i).getName();
                if(className.startsWith("java.lang.")) {
                    className = className.substring("java.lang.".length());
                } else if(className.equals("java.net.URL")) {
                    className = "URL";
                }
                stringBuffer.append(className);
                if (i < model.getColumnCount() - 1) {
                    stringBuffer.append(fieldSeparator);
                }
            }
            stringBuffer.append("\n");
        }
        for (int i = 0; i < model.getRowCount(); i++) {
            for (int j = 0; j < model.getColumnCount(); j++) {
                if (model.hasValue(i, j)) {
                    stringBuffer.append(model.getValueAt(i, j));
                } else {
                    stringBuffer.append(nullString);
                }

                if (j < model.getColumnCount() - 1) {
                    stringBuffer.append(fieldSeparator);
                }
            }
            stringBuffer.append("\n");
        }
        StringSelection selection = new StringSelection(stringBuffer.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    /**
     * Copies a data model to the system clipboard. This method defaults to the tab-separted data format.
     *
     * @param model    the data model
     */
    public static void copyToClipboard(DataModel model) {
        copyToClipboard(model, "\t", true, true, "");
    }

}
