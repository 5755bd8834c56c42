/*
 * Runs DataSourceFactory end to end: each test writes a small input into a fresh temporary folder,
 * loads it through load, which calls createDataSource and then getTableModel(null), and checks the
 * table's size and a few cells. Spreadsheets and projects are produced with their own libraries,
 * while SPSS, SAS and shapefile inputs are assembled byte by byte in ByteBuffers by the helpers at
 * the end. Web sources come from a local HttpServer whose address reaches the loader through
 * system properties, and runMain captures what main prints to standard error.
 */
package com.daltevex.data.source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.daltevex.data.table.TableHelper;
import com.sun.net.httpserver.HttpServer;
import com.yahoo.finance.FinanceServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.mpx.MPXWriter;
import net.sf.mpxj.mspdi.MSPDIWriter;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.odftoolkit.odfdom.doc.OdfSpreadsheetDocument;
import org.odftoolkit.odfdom.doc.table.OdfTable;

/**
 * Loads a file of each type through DataSourceFactory.createDataSource, as its main does.
 */
public class DataSourceFactoryTest {

    /**
     * A new folder is made for each test and deleted after it, so tests can reuse names such as
     * a.tm3.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File write(String name, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static TableModel load(File file) throws Exception {
        // createDataSource returns null for a.unknown in reportsAMissingFile; through load such a
        // result would throw a NullPointerException here.
        return DataSourceFactory.createDataSource(file).getTableModel(null);
    }

    private static void assertSize(int rows, int columns, TableModel table) {
        assertEquals("rows", rows, table.getRowCount());
        assertEquals("columns", columns, table.getColumnCount());
    }

    @Test
    public void loadsTextFiles() throws Exception {
        TableModel tab = load(write("a.txt", "Name\tValue\tCount\nA\t1.5\t3\nB\t2.5\t4\nC\t3.5\t5\n"));
        assertSize(3, 3, tab);
        assertEquals("Value", tab.getColumnName(1));
        assertSize(2, 2, load(write("a.csv", "Name,Value\nA,1.5\nB,2.5\n")));
        // The two objects have different keys, and the three columns are their union: name, v and
        // w.
        TableModel json = load(write("a.json", "[{\"name\":\"a\",\"v\":1},{\"name\":\"b\",\"v\":2.5,\"w\":null}]"));
        assertSize(2, 3, json);
        // findColumn needs the cast, which holds only while the JSON loader returns an
        // AbstractTableModel.
        assertEquals(2.5, ((Number) json.getValueAt(1, ((javax.swing.table.AbstractTableModel) json).findColumn("v"))).doubleValue(), 0);
    }

    @Test
    public void loadsSpreadsheets() throws Exception {
        for (Workbook workbook : new Workbook[]{new HSSFWorkbook(), new XSSFWorkbook()}) {
            Sheet sheet = workbook.createSheet("Data");
            // Row 0 holds the headers; rows 1 to 3 hold names N1 to N3 and the values r * 1.5,
            // that is 1.5, 3.0 and 4.5.
            for (int r = 0; r < 4; r++) {
                Row row = sheet.createRow(r);
                if (r != 3) {
                    // the last row starts with an empty cell
                    row.createCell(0).setCellValue(r == 0 ? "Name" : "N" + r);
                }
                if (r == 0) {
                    row.createCell(1).setCellValue("Value");
                } else {
                    row.createCell(1).setCellValue(r * 1.5);
                }
            }
            File file = new File(folder.getRoot(), workbook instanceof HSSFWorkbook ? "a.xls" : "a.xlsx");
            try (OutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
            TableModel table = load(file);
            // The header row becomes the column names, and the row with an empty first cell still
            // counts, giving three rows.
            assertSize(3, 2, table);
            assertEquals("N2", table.getValueAt(1, 0));
            // Row 2 is r = 3, so 3 * 1.5 = 4.5; from Excel files it comes back as the text 4.5,
            // while the ODS check below expects the Double 4.5.
            assertEquals("4.5", table.getValueAt(2, 1));
        }

        OdfSpreadsheetDocument document = OdfSpreadsheetDocument.newSpreadsheetDocument();
        OdfTable sheet = document.getSpreadsheetTables().get(0);
        sheet.getCellByPosition(0, 0).setStringValue("Name");
        sheet.getCellByPosition(1, 0).setStringValue("Value");
        for (int r = 1; r <= 3; r++) {
            sheet.getCellByPosition(0, r).setStringValue("N" + r);
            sheet.getCellByPosition(1, r).setDoubleValue(r * 1.5);
        }
        File ods = new File(folder.getRoot(), "a.ods");
        document.save(ods);
        TableModel table = load(ods);
        assertSize(3, 2, table);
        assertEquals(4.5, table.getValueAt(2, 1));
    }

    /** Formula cells whose cached result is a boolean or an error read as text and as no value. */
    @Test
    public void loadsSpreadsheetFormulasOfBooleanAndErrorResult() throws Exception {
        Workbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet("Data");
        sheet.createRow(0).createCell(0).setCellValue("Check");
        sheet.createRow(1).createCell(0).setCellFormula("1>0");
        sheet.createRow(2).createCell(0).setCellFormula("1/0");
        // evaluateAll stores each formula's result in the workbook, so the written file holds the
        // cached results this test is about.
        workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();
        File file = new File(folder.getRoot(), "formulas.xlsx");
        try (OutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        TableModel table = load(file);
        // The header cell Check names the column, so data row 0 is the formula 1>0 read as the
        // text true, and row 1, the division by zero, has no value.
        assertEquals("true", table.getValueAt(0, 0));
        assertNull(table.getValueAt(1, 0));
    }

    @Test
    public void loadsTrees() throws Exception {
        // A name line, a type line, then rows of three values followed by two more fields, Root
        // and a leaf name: two rows of 3 + 2 = 5 columns.
        TableModel tm3 = load(write("a.tm3", "Count\tSize\tLabel\nINTEGER\tFLOAT\tSTRING\n3\t2.5\tx\tRoot\tLeaf1\n4\t1.5\ty\tRoot\tLeaf2\n"));
        assertSize(2, 5, tm3);
        // Each leaf, a and b, becomes a row; column 0 holds the branch names above it, so b under
        // root and sub gives {root, sub}, and a's Int size 3 comes back as the Double 3.0.
        TableModel treeml = load(write("a.treeml", "<!DOCTYPE tree SYSTEM \"treeml.dtd\"><tree><declarations><attributeDecl name=\"name\" type=\"String\"/>"
                + "<attributeDecl name=\"size\" type=\"Int\"/></declarations><branch><attribute name=\"name\" value=\"root\"/>"
                + "<leaf><attribute name=\"name\" value=\"a\"/><attribute name=\"size\" value=\"3\"/></leaf>"
                + "<branch><attribute name=\"name\" value=\"sub\"/><leaf><attribute name=\"name\" value=\"b\"/></leaf></branch>"
                + "</branch></tree>"));
        assertSize(2, 3, treeml);
        assertArrayEquals(new String[]{"root", "sub"}, (String[]) treeml.getValueAt(1, 0));
        assertEquals(3.0, treeml.getValueAt(0, 2));
    }

    @Test
    public void loadsALargeTm3File() throws Exception {
        StringBuilder text = new StringBuilder("Count\tLabel\nINTEGER\tSTRING\n");
        // 60000 rows of two values and two more fields; the check reads the label of the last row,
        // number 59999.
        for (int i = 0; i < 60000; i++) {
            text.append(i).append("\tlabel").append(i).append("\tRoot\tLeaf").append(i).append('\n');
        }
        TableModel tm3 = load(write("large.tm3", text.toString()));
        assertSize(60000, 4, tm3);
        assertEquals("label59999", tm3.getValueAt(59999, 2));
    }

    @Test
    public void mainSavesAndReloadsATable() throws Exception {
        File tm3 = write("a.tm3", "Count\tLabel\nINTEGER\tSTRING\n3\tx\tRoot\tLeaf1\n");
        File out = new File(folder.getRoot(), "out.tm3");
        // main loads the first path, saves to the second and prints two report lines on standard
        // error; carriage returns are removed so Windows line separators match too.
        assertEquals("Loaded 1 x 4\nChecked 1 x 4\n", runMain(tm3.getPath(), out.getPath()).replace("\r", ""));
        assertEquals("x", TableHelper.loadModel(out).getValueAt(0, 2));
    }

    @Test
    public void loadsProjects() throws Exception {
        ProjectFile project = new ProjectFile();
        // Plan has two subtasks, Build and Test; the last row is Test, with column 0 holding the
        // path {Plan}.
        Task parent = project.addTask();
        parent.setName("Plan");
        parent.addTask().setName("Build");
        parent.addTask().setName("Test");
        File mpx = new File(folder.getRoot(), "a.mpx");
        new MPXWriter().write(project, mpx.getPath());
        File xml = new File(folder.getRoot(), "a.xml");
        new MSPDIWriter().write(project, xml.getPath());
        // The same project is checked as MPX and as MSPDI XML, with the file name labelling any
        // failure.
        for (File file : new File[]{mpx, xml}) {
            TableModel table = load(file);
            assertEquals(file.getName(), "Test", table.getValueAt(table.getRowCount() - 1, 1));
            assertArrayEquals(new String[]{"Plan"}, (String[]) table.getValueAt(table.getRowCount() - 1, 0));
        }
    }

    @Test
    public void loadsATreeMapFileWithARowOutsideTheHierarchy() throws Exception {
        // The third header is empty and row B has no level fields, so its cell at column 1 is
        // null, while row C keeps leaf Leaf3 under path {Root}.
        TableModel table = load(write("a.mtm", "Label\tCount\t\tL1\tL2\nA\t1\t\tRoot\tLeaf1\nB\t2\t\t\t\nC\t3\t\tRoot\tLeaf3\n"));
        assertSize(3, 4, table);
        assertNull(table.getValueAt(1, 1));
        assertEquals("Leaf3", table.getValueAt(2, 1));
        assertArrayEquals(new String[]{"Root"}, (String[]) table.getValueAt(2, 0));
    }

    @Test
    public void loadsArchives() throws Exception {
        File zip = new File(folder.getRoot(), "a.zip");
        // One entry sits in dir and one at the top, so column 8 reads dir for the first row and is
        // empty for the second.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"dir/a.txt", "b.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write("text".getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        TableModel entries = load(zip);
        assertSize(2, 11, entries);
        assertEquals("b.txt", entries.getValueAt(1, 1));
        assertEquals("dir", entries.getValueAt(0, 8));
        assertEquals("", entries.getValueAt(1, 8));

        // an InfoScope file holding a saved table
        File mis = new File(folder.getRoot(), "a.mis");
        // Saving the entries table as .mis and loading it again keeps its 2 by 11 size.
        TableHelper.saveModel(entries, mis);
        assertSize(2, 11, load(mis));
        // a class that the library's files never hold is refused
        TableHelper.saveModel(new DefaultTableModel(new Object[][]{{new File("a.txt")}}, new Object[]{"File"}), mis);
        try {
            load(mis);
            fail("java.io.File read");
        } catch (InvalidClassException e) {
            // The java.io.File cell is refused when the saved table is read back, and the message
            // carries the status REJECTED that JDK serialization filters report.
            assertTrue(e.getMessage(), e.getMessage().contains("REJECTED"));
        }
    }

    @Test
    public void loadsStatistics() throws Exception {
        File sav = new File(folder.getRoot(), "a.sav");
        // Both binary files hold the same three cases named N1.5, N2.5 and N3.5, so row 1 reads
        // N2.5 and 2.5 in either format.
        Files.write(sav.toPath(), spssFile(new double[]{1.5, 2.5, 3.5}));
        TableModel table = load(sav);
        assertSize(3, 2, table);
        assertEquals("N2.5", table.getValueAt(1, 0));
        assertEquals(2.5, table.getValueAt(1, 1));

        File sas = new File(folder.getRoot(), "a.sas7bdat");
        Files.write(sas.toPath(), sasFile(new double[]{1.5, 2.5, 3.5}));
        table = load(sas);
        assertSize(3, 2, table);
        assertEquals("N2.5", table.getValueAt(1, 0));
        assertEquals(2.5, table.getValueAt(1, 1));
    }

    @Test
    public void loadsShapefiles() throws Exception {
        // The base name has no extension: writeShapefile adds .shp and .dbf, and the NAME column
        // asserted below comes from the .dbf beside the loaded .shp.
        writeShapefile(new File(folder.getRoot(), "points"), new double[][]{{1, 2}, {3, 4}}, new String[]{"one", "two"});
        TableModel table = load(new File(folder.getRoot(), "points.shp"));
        assertSize(2, 2, table);
        assertEquals("NAME", table.getColumnName(1));
        assertEquals("two", table.getValueAt(1, 1));
        // The geometry prints as well-known text, here the second point (3, 4).
        assertEquals("POINT (3 4)", table.getValueAt(1, 0).toString());
    }

    /** Loads an XML data-source file of the given Yahoo type from the stand-in, serving the files the test wrote. */
    private TableModel loadFromYahoo(String source) throws Exception {
        // Port 0 lets the server take a free port, which is read back from getAddress.
        HttpServer server = FinanceServer.start(0, folder.getRoot());
        String address = "http://localhost:" + server.getAddress().getPort();
        // Both URLs are set before load and cleared in the finally block after the server stops,
        // so no other test sees them.
        System.setProperty("yahoo.quotes.url", address + "/d/quotes.csv");
        System.setProperty("yahoo.industries.url", address + "/p");
        try {
            // source supplies the rest of the opening tag and its children, so it must close the
            // tag with > itself, as both callers do.
            return load(write("yahoo.mis", "<?xml version=\"1.0\"?><TreeMap><DataSource " + source + "</DataSource></TreeMap>"));
        } finally {
            server.stop(0);
            System.clearProperty("yahoo.quotes.url");
            System.clearProperty("yahoo.industries.url");
        }
    }

    @Test
    public void loadsYahooFinanceQuotes() throws Exception {
        // Three symbols are served but only AAPL and MSFT are named: two rows, AAPL first, with
        // its change -2.5 at column 3 and its N/A at column 5 read as null; the comma inside a
        // name is kept.
        write("quotes.txt", "s\tn\tl1\tc1\tv\tr\te\ty\nMSFT\tMicrosoft, Corp.\t27.5\t+0.12\t45000\t15.2\t1.8\t2.9\n"
                + "AAPL\tApple Inc.\t380.1\t-2.5\t9000\tN/A\t27.7\t0.5\nIBM\tIBM\t1\t1\t1\t1\t1\t1\n");
        TableModel quotes = loadFromYahoo("type=\"YahooFinance\"><Symbol name=\"AAPL\"/><Symbol name=\"MSFT\"/>");
        assertSize(2, 8, quotes);
        assertEquals("Microsoft, Corp.", quotes.getValueAt(1, 1));
        assertEquals(-2.5, quotes.getValueAt(0, 3));
        assertNull(quotes.getValueAt(0, 5));
    }

    @Test
    public void loadsYahooIndustries() throws Exception {
        // The file has five columns but the table has four: Industry ends up in column 1 and P/E
        // in column 3.
        write("industries.txt", "Sector\tId\tIndustry\t1-Day Price Chg %\tP/E\nBasic Materials\t112\tAgricultural Chemicals\t0.4\t21.3\n"
                + "Basic Materials\t113\tAluminum\t-1.2\t9.8\nTechnology\t810\tApplication Software\t1.1\t35.0\n");
        TableModel industries = loadFromYahoo("type=\"YahooIndustryBrowser\">");
        assertSize(3, 4, industries);
        assertEquals("P/E", industries.getColumnName(3));
        assertEquals("Technology", industries.getValueAt(2, 0));
        assertEquals("Aluminum", industries.getValueAt(1, 1));
        assertEquals(9.8, industries.getValueAt(1, 3));
    }

    @Test
    public void reportsAMissingFile() throws Exception {
        assertNull(DataSourceFactory.createDataSource(new File(folder.getRoot(), "a.unknown")));

        // main reports the missing file on standard error rather than throwing, so runMain returns
        // that text.
        assertTrue(runMain(new File(folder.getRoot(), "missing.csv").getPath()).contains("FileNotFoundException"));
    }

    private static String runMain(String... args) {
        // System.err is swapped for a buffer and restored in finally, even when main throws;
        // autoflush makes each printed line reach the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            DataSourceFactory.main(args);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    /** An uncompressed SPSS system file with a string variable NAME and a numeric variable X. */
    private static byte[] spssFile(double[] values) {
        // The size is 176 header bytes (4 + 60 + five ints + a double + 9 + 8 + 64 + 3), two
        // variable records of six ints and an 8-byte name (64), the 40-byte floating point record,
        // two ints, and 16 bytes per case.
        ByteBuffer b = ByteBuffer.allocate(176 + 64 + 40 + 8 + 16 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("$FL2".getBytes(StandardCharsets.US_ASCII));
        b.put(pad("@(#) SPSS DATA FILE test", 60));
        b.putInt(2).putInt(2).putInt(0).putInt(0).putInt(values.length).putDouble(100);
        b.put(pad("01 Jan 20", 9)).put(pad("00:00:00", 8)).put(pad("", 64)).put(new byte[3]);
        b.putInt(2).putInt(8).putInt(0).putInt(0).putInt(0x010800).putInt(0x010800).put(pad("NAME", 8));
        b.putInt(2).putInt(0).putInt(0).putInt(0).putInt(0x050802).putInt(0x050802).put(pad("X", 8));
        // machine floating point info: system missing, highest, lowest
        b.putInt(7).putInt(4).putInt(8).putInt(3).putDouble(-Double.MAX_VALUE).putDouble(Double.MAX_VALUE).putDouble(Math.nextUp(-Double.MAX_VALUE));
        b.putInt(999).putInt(0);
        for (double value : values) {
            // Each case is an 8-byte space-padded name such as N1.5 followed by the double,
            // matching NAME and X.
            b.put(pad("N" + value, 8)).putDouble(value);
        }
        return b.array();
    }

    /** An uncompressed 32-bit SAS data set (sas7bdat) with a character column NAME and a numeric column X. */
    private static byte[] sasFile(double[] values) {
        int page = 1024;
        // Three 1024-byte pages: the header, then the metadata page and the data page.
        ByteBuffer b = ByteBuffer.allocate(3 * page).order(ByteOrder.LITTLE_ENDIAN);
        // header: little-endian, UTF-8, header and page length, page count
        b.put(37, (byte) 1).put(70, (byte) 20).putInt(196, page).putInt(200, page).putInt(204, 2);
        // metadata page: row size, column size, column text, column names, column attributes, a format per column
        int[] signatures = {0xF7F7F7F7, 0xF6F6F6F6, 0xFFFFFFFD, 0xFFFFFFFF, 0xFFFFFFFC, 0xFFFFFBFE, 0xFFFFFBFE};
        int[] lengths = {368, 8, 28, 36, 44, 48, 48};
        int[] at = new int[signatures.length];
        b.putShort(page + 20, (short) signatures.length);
        // Pointer i sits at page + 24 + 12 * i and holds its subheader's offset and length;
        // offsets start at 200 and add up the lengths, giving 200, 568, 576, 604, 640, 684 and
        // 732, with the last ending at 780, inside the page.
        for (int i = 0, offset = 200; i < signatures.length; offset += lengths[i++]) {
            at[i] = page + offset;
            b.putInt(page + 24 + 12 * i, offset).putInt(page + 28 + 12 * i, lengths[i]).putInt(at[i], signatures[i]);
        }
        // row length and count, column count; a 16-byte text block (its size counted from the size field on)
        b.putInt(at[0] + 20, 16).putInt(at[0] + 24, values.length).putInt(at[1] + 4, 2);
        // Text counted from the size field at at[2] + 4 starts 8 bytes in, at at[2] + 12, so NAME
        // is offset 8 length 4 and X is offset 12 length 1.
        b.putShort(at[2] + 4, (short) 16).position(at[2] + 12);
        b.put("NAMEX".getBytes(StandardCharsets.US_ASCII));
        // names: text block offset and length; attributes: data offset, length, type (1 number, 2 text)
        b.putShort(at[3] + 14, (short) 8).putShort(at[3] + 16, (short) 4).putShort(at[3] + 22, (short) 12).putShort(at[3] + 24, (short) 1);
        // Attribute entries are 12 bytes apart: NAME keeps offset 0 and is 8 bytes of text, and X
        // starts at 8 and is 8 bytes of number, which together fill the 16-byte row length written
        // above.
        b.putInt(at[4] + 16, 8).put(at[4] + 22, (byte) 2).putInt(at[4] + 24, 8).putInt(at[4] + 28, 8).put(at[4] + 34, (byte) 1);
        // data page
        b.putShort(2 * page + 16, (short) 256).putShort(2 * page + 18, (short) values.length).position(2 * page + 24);
        for (double value : values) {
            b.put(pad("N" + value, 8)).putDouble(value);
        }
        return b.array();
    }

    /**
     * pad fills with spaces and copies the text in; text longer than length makes arraycopy throw
     * IndexOutOfBoundsException, and its character count serves as byte count, which holds for
     * ASCII.
     */
    private static byte[] pad(String text, int length) {
        byte[] bytes = new byte[length];
        java.util.Arrays.fill(bytes, (byte) ' ');
        System.arraycopy(text.getBytes(StandardCharsets.US_ASCII), 0, bytes, 0, text.length());
        return bytes;
    }

    /** A point shapefile (.shp) and its attributes (.dbf, one character field NAME). */
    private static void writeShapefile(File base, double[][] points, String[] names) throws IOException {
        // 100 header bytes plus 28 per point: two big-endian ints, then a little-endian int and
        // two doubles (8 + 4 + 16).
        ByteBuffer shp = ByteBuffer.allocate(100 + 28 * points.length);
        shp.order(ByteOrder.BIG_ENDIAN).putInt(9994).put(new byte[20]).putInt(shp.capacity() / 2);
        shp.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(1).put(new byte[64]);
        for (int i = 0; i < points.length; i++) {
            shp.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(10);
            shp.order(ByteOrder.LITTLE_ENDIAN).putInt(1).putDouble(points[i][0]).putDouble(points[i][1]);
        }
        Files.write(new File(base.getPath() + ".shp").toPath(), shp.array());

        // A 32-byte header, one 32-byte field descriptor, the 0x0D byte, 11 bytes per record and
        // the closing 0x1A; the 65 and 11 in the header equal 32 + 32 + 1 and 1 + 10.
        ByteBuffer dbf = ByteBuffer.allocate(32 + 32 + 1 + 11 * names.length + 1).order(ByteOrder.LITTLE_ENDIAN);
        dbf.put((byte) 3).put(new byte[3]).putInt(names.length).putShort((short) 65).putShort((short) 11).put(new byte[20]);
        dbf.put(java.util.Arrays.copyOf("NAME".getBytes(StandardCharsets.US_ASCII), 11)).put((byte) 'C').put(new byte[4]).put((byte) 10).put(new byte[15]);
        dbf.put((byte) 0x0D);
        for (String name : names) {
            // A space flag byte precedes each name, padded to 10 bytes to match the 10 written in
            // the descriptor.
            dbf.put((byte) ' ').put(pad(name, 10));
        }
        dbf.put((byte) 0x1A);
        Files.write(new File(base.getPath() + ".dbf").toPath(), dbf.array());
    }
}
