/*
 * Loads the file or URL with the ODF toolkit, takes the first spreadsheet table and copies its
 * cells into a row-major table. Numeric cells become doubles and other non-empty cells become
 * text. Reading stops at the first empty header cell and at the first empty data row.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.RowMajorTableModel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

import org.odftoolkit.odfdom.doc.OdfSpreadsheetDocument;
import org.odftoolkit.odfdom.doc.table.OdfTable;
import org.odftoolkit.odfdom.doc.table.OdfTableCell;

/**
 * OpenDocument spreadsheet (.ods) Data Source: the first table, its first row holds the column names.
 */
public class ODFSpreadsheetDataSource extends FileURLDataSource {

    public ODFSpreadsheetDataSource(File file) {
        super(file);
    }

    public ODFSpreadsheetDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        OdfSpreadsheetDocument document;
        try {
            document = OdfSpreadsheetDocument.loadDocument(in);
        } catch (Exception e) {
            // Any load failure, checked or not, is wrapped in an IOException, and the finally
            // block closes the stream in either case.
            throw new IOException("Cannot read " + getDisplayName(), e);
        } finally {
            in.close();
        }
        // get(0) throws if the document holds no spreadsheet table.
        OdfTable table = document.getSpreadsheetTables().get(0);

        // the names end at the first empty header cell, the rows at the first empty row
        List<String> names = new ArrayList<String>();
        for (int column = 0; column < table.getColumnCount(); column++) {
            String name = table.getCellByPosition(column, 0).getStringValue();
            if (name == null || name.length() == 0) {
                // For headers "A", "B", "", "D" this gives two columns, and column D is ignored.
                break;
            }
            names.add(name);
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        // Rows start at 1 because row 0 holds the names, and only the named columns of each row
        // are read.
        for (int row = 1; row < table.getRowCount(); row++) {
            Object[] values = new Object[names.size()];
            boolean empty = true;
            for (int column = 0; column < values.length; column++) {
                values[column] = getValue(table.getCellByPosition(column, row));
                empty &= values[column] == null;
            }
            if (empty) {
                // A row with no value in any named column ends the table, even if rows below it
                // hold data.
                break;
            }
            rows.add(values);
        }
        // The values are already copied into arrays, so the document can be closed before the
        // model is built.
        document.close();
        return new RowMajorTableModel(names.toArray(new String[names.size()]), null, rows);
    }

    private static Object getValue(OdfTableCell cell) {
        String type = cell.getValueType();
        // These three value types are read as numbers; every other type is read as its text.
        if ("float".equals(type) || "percentage".equals(type) || "currency".equals(type)) {
            return cell.getDoubleValue();
        }
        String text = cell.getStringValue();
        // Empty text counts as no value, which is what lets the empty-row check see blank rows.
        return text == null || text.length() == 0 ? null : text;
    }
}
