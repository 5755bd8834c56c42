package com.daltevex.data.source;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The spreadsheet named by the data source is read through the spreadsheet service (here its stand-in, which
 * serves the text files of the folder named by google.spreadsheets).
 */
public class GoogleSpreadsheetDataSourceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheNamedSpreadsheet() throws Exception {
        Files.write(new File(folder.getRoot(), "docking.txt").toPath(),
                "Ligand\tScore\tRank\nA1\t-7.5\t1\nB2\t-6.25\t2\n".getBytes(StandardCharsets.UTF_8));
        System.setProperty("google.spreadsheets", folder.getRoot().getPath());
        try {
            TableModel table = new GoogleSpreadsheetDataSource("user@mail.example", "PASSWORD", "docking").getTableModel(null);
            assertEquals(2, table.getRowCount());
            assertEquals(3, table.getColumnCount());
            assertEquals("Rank", table.getColumnName(2));
            assertEquals(-6.25, ((Number) table.getValueAt(1, 1)).doubleValue(), 0);
        } finally {
            System.clearProperty("google.spreadsheets");
        }
    }
}
