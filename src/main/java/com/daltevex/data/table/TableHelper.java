package com.daltevex.data.table;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.table.TableModel;

/**
 * TableHelper saves and loads a table model.
 */
public class TableHelper {

    public static TableModel wrap(TableModel model) {
        if (model instanceof java.io.Externalizable) {
            return model;
        }

        return new SimpleTableModel(model);
    }

    public static void saveModel(TableModel model, File file) {
        try {
            OutputStream stream = new FileOutputStream(file);
            BufferedOutputStream bufferedStream = new BufferedOutputStream(stream);
            GZIPOutputStream zipStream = new GZIPOutputStream(bufferedStream);
            java.io.ObjectOutput out = new ObjectOutputStream(zipStream);
            try {
                out.writeObject(wrap(model));
            } finally {
                out.flush();
                out.close();
                zipStream.finish();
                zipStream.flush();
                stream.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot write file " + file, e);
        }
    }

    public static TableModel loadModel(File file) {
        TableModel tableModel = null;
        try {
            InputStream stream = new FileInputStream(file);
            try {
                tableModel = readModel(stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return tableModel;
    }

    public static TableModel readModel(InputStream stream) throws IOException, ClassNotFoundException {
        TableModel model = null;
        BufferedInputStream bufferedStream = new BufferedInputStream(new GZIPInputStream(stream, 65536), 65536);
        java.io.ObjectInput in = new ObjectInputStream(bufferedStream);
        try {
            model = (TableModel) in.readObject();
        } finally {
            in.close();
        }
        return model;
    }

    public static void writeTable(TableModel model, BufferedWriter writer, String columnSeparaor, boolean writeColumnNames, boolean writeClassNames, String nullText) {
        TableHelper$GenericDataWriter genericDataWriter = new TableHelper$GenericDataWriter(writer, columnSeparaor, writeColumnNames, writeClassNames, nullText);
        genericDataWriter.writeTable(model);
        try {
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
