/*
 * Describes the Excel file format for file choosers and loading. Its single static file filter
 * selects Excel files, and each file or URL becomes a new ExcelDataSource, which reads the first
 * sheet because no sheet name is given.
 */
package com.daltevex.data.format;

import com.daltevex.data.source.DataSource;
import com.daltevex.data.source.ExcelDataSource;
import com.daltevex.util.file.filter.AbstractFileFilter;
import com.daltevex.util.file.filter.MicrosoftExcelFileFilter;

import java.io.File;
import java.net.URL;

public class ExcelDataFormat extends AbstractFileURLDataFormat {

    private final static AbstractFileFilter fileFilter = new MicrosoftExcelFileFilter();

    @Override
    public AbstractFileFilter getFileFilter() {
        return fileFilter;
    }

    @Override
    public DataSource createDataSource(File file) {
        return new ExcelDataSource(file);
    }

    @Override
    public DataSource createDataSource(URL url) {
        return new ExcelDataSource(url);
    }
}
