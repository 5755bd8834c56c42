/*
 * Saves a key, type and value table of text through DataHelper, loads it into
 * SimplePropertiesModel from the file URL, and checks that values come back as typed objects
 * rather than text.
 */
package com.daltevex.data.properties;

import static org.junit.Assert.assertEquals;

import com.daltevex.data.DataHelper;
import com.daltevex.data.RowMajorDataModel;
import com.daltevex.data.row.SimpleRowModel;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimplePropertiesModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A key/type/value table saved by DataHelper loads as typed properties: a static field first, else the String constructor. */
    @Test
    public void propertiesSavedAsATableLoadWithTheirTypes() throws Exception {
        String[] names = {"key", "type", "value"};
        // Every column is String, so each value's type comes only from the type column.
        Class[] classes = {String.class, String.class, String.class};
        RowMajorDataModel table = new RowMajorDataModel(names, classes);
        table.addRow(new SimpleRowModel(new Object[]{"view.width", "Integer", "640"}, classes, names));
        table.addRow(new SimpleRowModel(new Object[]{"view.ghosting", "Boolean", "TRUE"}, classes, names));
        File file = folder.newFile("properties.txt");
        DataHelper.save(table, file);

        SimplePropertiesModel properties = new SimplePropertiesModel(file.toURI().toURL());

        // assertEquals compares with an autoboxed Integer 640, so a Long or the text 640 would
        // fail here.
        assertEquals(640, properties.getProperty("view.width"));
        assertEquals(Boolean.TRUE, properties.getProperty("view.ghosting"));
    }
}
