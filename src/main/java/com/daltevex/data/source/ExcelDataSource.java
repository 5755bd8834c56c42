/*
 * Loads a workbook from the file or URL through Apache POI. It wraps one sheet as a table model
 * via SheetDataModel and DataModelTableModel.
 */
package com.daltevex.data.source;

import com.daltevex.data.SheetDataModel;
import com.daltevex.data.table.DataModelTableModel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.table.TableModel;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Microsoft Excel workbook Data Source: reads one sheet (null = the first), its first row holds the column names.
 */
public class ExcelDataSource extends FileURLDataSource {
    private final String sheetName;

    public ExcelDataSource(File file) {
        this(file, null);
    }

    public ExcelDataSource(URL url) {
        this(url, null);
    }

    public ExcelDataSource(File file, String sheetName) {
        super(file);
        this.sheetName = sheetName;
    }

    public ExcelDataSource(URL url, String sheetName) {
        super(url);
        this.sheetName = sheetName;
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        // The progress monitor is shown over the component or, if it is not visible with a size,
        // over its window.
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        Workbook workbook;
        try {
            workbook = WorkbookFactory.create(in);
        } finally {
            // The stream is closed whether or not parsing succeeds; the sheet is only looked up
            // after that, in the loaded workbook.
            in.close();
        }
        // A null name picks the sheet at index 0, and an unknown name gives null.
        Sheet sheet = sheetName != null ? workbook.getSheet(sheetName) : workbook.getSheetAt(0);
        if (sheet == null) {
            // Reached for a named sheet that the workbook lacks; the message names both the sheet
            // and the source.
            throw new IOException("No sheet " + sheetName + " in " + getDisplayName());
        }
        return new DataModelTableModel(new SheetDataModel(sheet));
    }
}
