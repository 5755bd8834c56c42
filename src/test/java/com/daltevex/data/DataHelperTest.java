package com.daltevex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.daltevex.data.row.SimpleRowModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Untyped text: the first row's separator is kept, quotes hold a separator, types are guessed. */
    @Test
    public void loadsUntypedTextWithTheSeparatorOfTheFirstRow() throws Exception {
        File file = folder.newFile("points.csv");
        Files.write(file.toPath(), "Name;X;Y\n\"Smith; John\";1.5;3\nDoe,Jane;n.a.;4\n".getBytes(StandardCharsets.UTF_8));

        DataModel model = DataHelper.load(file.getPath());

        assertEquals(3, model.getColumnCount());
        assertEquals("Smith; John", model.getValueAt(0, 0));
        assertEquals("Doe,Jane", model.getValueAt(1, 0));
        assertEquals(Double.class, model.getColumnClass(1));
        assertEquals(Integer.class, model.getColumnClass(2));
        assertEquals(1.5, model.getValueAt(0, 1));
        assertFalse(model.hasValue(1, 1));
    }

    /** A second row made only of type names gives the column types; nothing is guessed then. */
    @Test
    public void aRowOfTypeNamesGivesTheColumnTypes() throws Exception {
        File file = folder.newFile("typed.txt");
        Files.write(file.toPath(), "Id\tCode\nLong\tString\n7\t1e3\n".getBytes(StandardCharsets.UTF_8));

        DataModel model = DataHelper.load(file);

        assertEquals(1, model.getRowCount());
        assertEquals(7L, model.getValueAt(0, 0));
        assertEquals("1e3", model.getValueAt(0, 1));
    }

    /** A column name with a double quote is saved so that it loads again as it was. */
    @Test
    public void aQuoteInAColumnNameSurvivesSaveAndLoad() throws Exception {
        String[] names = {"Size \"cm\"", "Name"};
        Class[] classes = {Integer.class, String.class};
        RowMajorDataModel table = new RowMajorDataModel(names, classes);
        table.addRow(new SimpleRowModel(new Object[]{3, "A"}, classes, names));
        File file = folder.newFile("quoted.txt");
        DataHelper.save(table, file);

        DataModel model = DataHelper.load(file);

        assertEquals(2, model.getColumnCount());
        assertEquals("Size \"cm\"", model.getColumnName(0));
        assertEquals("Name", model.getColumnName(1));
    }

    /** A text cell holding the separator or a line break is saved so that it loads again as one cell. */
    @Test
    public void aSeparatorOrLineBreakInACellSurvivesSaveAndLoad() throws Exception {
        String[] names = {"Name", "Size"};
        Class[] classes = {String.class, Integer.class};
        RowMajorDataModel table = new RowMajorDataModel(names, classes);
        table.addRow(new SimpleRowModel(new Object[]{"A\tB", 1}, classes, names));
        table.addRow(new SimpleRowModel(new Object[]{"C\nD", 2}, classes, names));
        File file = folder.newFile("cells.txt");
        DataHelper.save(table, file);

        DataModel model = DataHelper.load(file);

        assertEquals(2, model.getRowCount());
        assertEquals("A\tB", model.getValueAt(0, 0));
        assertEquals("C\nD", model.getValueAt(1, 0));
        assertEquals(2, model.getValueAt(1, 1));
    }
}
