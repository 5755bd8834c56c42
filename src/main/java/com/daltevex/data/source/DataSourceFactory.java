/*
 * Turns a file, a URL or a saved XML element into a DataSource. Plain files and URLs are checked
 * against an ordered array of format objects, each with its own file filter, and the first format
 * whose filter accepts the input builds the source. The element readers look inside a TreeMap root
 * for the first DataSource child. Service-backed types are built straight from that element, Excel
 * has its own constructor, and every other type is located by its url or path attributes and then
 * sent back through the file or URL matcher. A command-line entry point loads files this way and
 * reports or round-trips their table sizes.
 */
package com.daltevex.data.source;

import com.daltevex.application.SimpleVersionModel;
import com.daltevex.data.format.CartoPlotDataFormat;
import com.daltevex.data.format.CommaDelimitedDataFormat;
import com.daltevex.data.format.ExcelDataFormat;
import com.daltevex.data.format.FileURLDataFormat;
import com.daltevex.data.format.HCILDataFormat;
import com.daltevex.data.format.HTMLTagCloudDataFormat;
import com.daltevex.data.format.Hidh_DDataFormat;
import com.daltevex.data.format.InfoScopeDataFormat;
import com.daltevex.data.format.JSONDataFormat;
import com.daltevex.data.format.JarDataFormat;
import com.daltevex.data.format.LLCoordsDataFormat;
import com.daltevex.data.format.LipperDataFormat;
import com.daltevex.data.format.MicrosoftAccessDataFormat;
import com.daltevex.data.format.MicrosoftProjectDataFormat;
import com.daltevex.data.format.MicrosoftProjectDataInterchangeDataFormat;
import com.daltevex.data.format.MicrosoftProjectExchangeDataFormat;
import com.daltevex.data.format.ODFSpreadsheetDataFormat;
import com.daltevex.data.format.RTFTagCloudDataFormat;
import com.daltevex.data.format.SASDataFormat;
import com.daltevex.data.format.SPSSDataFormat;
import com.daltevex.data.format.ShapefileDataFormat;
import com.daltevex.data.format.TabDelimitedDataFormat;
import com.daltevex.data.format.TcpdumpDataFormat;
import com.daltevex.data.format.TextTagCloudDataFormat;
import com.daltevex.data.format.TreeMLDataFormat;
import com.daltevex.data.format.TreeMapDataFormat;
import com.daltevex.data.format.TrendDisplayDataFormat;
import com.daltevex.data.format.ZipDataFormat;
import com.daltevex.data.table.TableHelper;
import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.ShapefileFileFilter;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;

import javax.swing.table.TableModel;

import nu.xom.Attribute;
import nu.xom.Element;
import nu.xom.Elements;

public class DataSourceFactory {

    /**
     * Each format is created once and shared by every lookup, and several instances appear in more
     * than one of the arrays below.
     */
    private final static FileURLDataFormat tabDelimitedFormat = new TabDelimitedDataFormat();
    private final static FileURLDataFormat commaDelimitedFormat = new CommaDelimitedDataFormat();
    private final static FileURLDataFormat excelFormat = new ExcelDataFormat();
    private final static FileURLDataFormat odfSpreadsheetFormat = new ODFSpreadsheetDataFormat();
    private final static FileURLDataFormat spssFormat = new SPSSDataFormat();
    private final static FileURLDataFormat sasFormat = new SASDataFormat();
    private final static FileURLDataFormat infoScopeFormat = new InfoScopeDataFormat();
    private final static FileURLDataFormat treeMapFormat = new TreeMapDataFormat();
    private final static FileURLDataFormat llCoordsFormat = new LLCoordsDataFormat();
    private final static FileURLDataFormat hidhDFormat = new Hidh_DDataFormat();
    private final static FileURLDataFormat cartoPlotFormat = new CartoPlotDataFormat();
    private final static FileURLDataFormat trendDisplayFormat = new TrendDisplayDataFormat();
    private final static FileURLDataFormat hcilFormat = new HCILDataFormat();
    private final static FileURLDataFormat treeMlFormat = new TreeMLDataFormat();
    private final static FileURLDataFormat msProjectExchangeFormat = new MicrosoftProjectExchangeDataFormat();
    private final static FileURLDataFormat msProjectDataInterchangeFormat = new MicrosoftProjectDataInterchangeDataFormat();
    private final static FileURLDataFormat msProjectFormat = new MicrosoftProjectDataFormat();
    private final static FileURLDataFormat zipFormat = new ZipDataFormat();
    private final static FileURLDataFormat jarFormat = new JarDataFormat();
    private final static FileURLDataFormat textTagCloudFormat = new TextTagCloudDataFormat();
    private final static FileURLDataFormat rtfTagCloudFormat = new RTFTagCloudDataFormat();
    private final static FileURLDataFormat htmlTagCloudFormat = new HTMLTagCloudDataFormat();
    private final static FileURLDataFormat shapefileFormat = new ShapefileDataFormat();
    private final static FileURLDataFormat msAccessFormat = new MicrosoftAccessDataFormat();
    private final static FileURLDataFormat jsonFormat = new JSONDataFormat();

    /** Packet Capture format */
    private final static FileURLDataFormat tcpdumpFormat = new TcpdumpDataFormat();

    /** Lipper format */
    private final static FileURLDataFormat lipperFormat = new LipperDataFormat();

    /**
     * Sets the order in which both createDataSource methods try formats. The loop returns on the
     * first filter that accepts, so when two filters accept the same input, the earlier entry
     * wins. The llCoords, trend display, tcpdump and lipper formats are absent here, so those two
     * methods never choose them.
     */
    private final static FileURLDataFormat[] allFormats = new FileURLDataFormat[] {
            infoScopeFormat,
            treeMapFormat,
            hidhDFormat,
            cartoPlotFormat,
            tabDelimitedFormat,
            commaDelimitedFormat,
            excelFormat,
            odfSpreadsheetFormat,
            spssFormat,
            sasFormat,
            hcilFormat,
            treeMlFormat,
            msProjectDataInterchangeFormat,
            msProjectExchangeFormat,
            msProjectFormat,
            zipFormat,
            jarFormat,
            textTagCloudFormat,
            rtfTagCloudFormat,
            htmlTagCloudFormat,
            shapefileFormat,
            msAccessFormat,
            jsonFormat
    };

    /**
     * Starts with hidhDFormat and ends with tcpdumpFormat. Like the two arrays after it, it leaves
     * out the HCIL, treeMl, project, zip, jar and tag-cloud formats that allFormats contains.
     */
    private final static FileURLDataFormat[] tcpdumpCapableFormats = new FileURLDataFormat[] {
            hidhDFormat,
            infoScopeFormat,
            treeMapFormat,
            cartoPlotFormat,
            tabDelimitedFormat,
            commaDelimitedFormat,
            excelFormat,
            odfSpreadsheetFormat,
            shapefileFormat,
            spssFormat,
            sasFormat,
            msAccessFormat,
            jsonFormat,
            tcpdumpFormat
    };

    /**
     * Holds the entries of tcpdumpCapableFormats without tcpdumpFormat, with cartoPlotFormat moved
     * to the front so that a first-match probe over this array tries it before any other.
     */
    private final static FileURLDataFormat[] cartoPlotFirstFormats = new FileURLDataFormat[] {
            cartoPlotFormat,
            hidhDFormat,
            infoScopeFormat,
            treeMapFormat,
            tabDelimitedFormat,
            commaDelimitedFormat,
            excelFormat,
            odfSpreadsheetFormat,
            shapefileFormat,
            spssFormat,
            sasFormat,
            msAccessFormat,
            jsonFormat
    };

    /**
     * Holds the entries of tcpdumpCapableFormats minus tcpdumpFormat, led by trendDisplayFormat,
     * which allFormats does not contain.
     */
    private final static FileURLDataFormat[] trendDisplayFirstFormats = new FileURLDataFormat[] {
            trendDisplayFormat,
            hidhDFormat,
            infoScopeFormat,
            treeMapFormat,
            cartoPlotFormat,
            tabDelimitedFormat,
            commaDelimitedFormat,
            excelFormat,
            odfSpreadsheetFormat,
            shapefileFormat,
            spssFormat,
            sasFormat,
            msAccessFormat,
            jsonFormat
    };

    /**
     * Matches by acceptUrl, which sees only the URL and not its content. When nothing accepts, the
     * assert at the end fails if assertions are enabled; otherwise null is returned, so callers
     * have to check the result.
     */
    public static DataSource createDataSource(URL url) {
        assert url != null;
        // With assertions disabled the assert above does nothing, so this test keeps a null url
        // away from the filters and sends it straight to the null return.
        if (url != null) {
            for (final FileURLDataFormat format : allFormats) {
                if (format.getFileFilter().acceptUrl(url)) {
                    return format.createDataSource(url);
                }
            }
        }

        assert false : "Could not find format for " + url;
        return null;
    }

    /**
     * Runs the same first-match probe as the URL version, using accept(File). It returns null
     * without any assertion when no format matches, and loadAndReport uses that null to skip such
     * files.
     */
    public static DataSource createDataSource(File file) {
        for (final FileURLDataFormat format : allFormats) {
            if (format.getFileFilter().accept(file)) {
                return format.createDataSource(file);
            }
        }

        return null;
    }

    /**
     * Here file is used as the directory against which relativePath and bare file names are
     * resolved, through new File(file, ...). Returns null when the root is not named TreeMap or
     * has no DataSource child.
     */
    @SuppressWarnings({"ObjectEquality"})
    public static DataSource createDataSourceFromElement(File file, Element element) throws MalformedURLException {
        Element e = element;
        if (e.getLocalName().equals("TreeMap")) {
            SimpleVersionModel versionModel = null;

            Attribute version = e.getAttribute("version");
            if (version != null) {
                versionModel = new SimpleVersionModel(version.getValue());
            } else {
                versionModel = new SimpleVersionModel(1, 0, 0, 0);
            }

            Elements elements = e.getChildElements();
            // Every branch taken for a DataSource child returns, so only the first such child is
            // ever read.
            for (int i = 0; i < elements.size(); i++) {
                e = elements.get(i);
                if (e.getLocalName().equals("DataSource")) {
                    // The constant-first equals lets a missing type attribute (null) fall through
                    // to the generic file/URL branch instead of throwing.
                    String type = e.getAttributeValue("type");
                    // These five types read their own settings from the element and need no file
                    // location.
                    if ("JDBC".equals(type)) {
                        return new JDBCDataSource(e);
                    } else if ("GoogleSpreadsheet".equals(type)) {
                        return new GoogleSpreadsheetDataSource(e);
                    } else if ("Directory".equals(type)) {
                        return new DirectoryDataSource(e);
                    } else if ("YahooFinance".equals(type)) {
                        return new YahooFinanceDataSource(e);
                    } else if ("YahooIndustryBrowser".equals(type)) {
                        return new YahooIndustryBrowserDataSource(e);
                    } else if ("Excel".equals(type)) {
                        // Excel lookup order is: url, then relativePath under file, then
                        // absolutePath, then path as written, then path's file name under file.
                        // Each file candidate is taken only if it exists. sheetName stays null
                        // when the attribute is absent and is passed on as it is.
                        String sheetName = e.getAttributeValue("sheet");
                        String url = e.getAttributeValue("url");
                        if (url != null) {
                            return new ExcelDataSource(new URL(url), sheetName);
                        }

                        String relativePath = e.getAttributeValue("relativePath");
                        if (relativePath != null) {
                            // For example, file projects and relativePath data/a.xls give
                            // projects/data/a.xls.
                            File absoluteFile = new File(file, relativePath);
                            if (absoluteFile.exists()) {
                                return new ExcelDataSource(absoluteFile, sheetName);
                            }
                        }

                        String absolutePath = e.getAttributeValue("absolutePath");
                        if (absolutePath != null) {
                            File absoluteFile = new File(absolutePath);
                            if (absoluteFile.exists()) {
                                return new ExcelDataSource(absoluteFile, sheetName);
                            }
                        }

                        String path = e.getAttributeValue("path");
                        File absoluteFile = new File(path);
                        if (absoluteFile.exists()) {
                            return new ExcelDataSource(absoluteFile, sheetName);
                        } else {
                            // When the stored path is gone, the name that FileHelper.getFileName
                            // extracts from it is looked up inside file instead.
                            absoluteFile = new File(file, FileHelper.getFileName(path));
                            if (absoluteFile.exists()) {
                                return new ExcelDataSource(absoluteFile, sheetName);
                            }
                        }

                        // No candidate exists, yet a source is still returned for the stored path
                        // rather than null.
                        return new ExcelDataSource(new File(path), sheetName);
                    } else {
                        // Uses the same lookup order as the Excel branch, but each found location
                        // goes to createDataSource. The format therefore comes from the filters,
                        // and the type value plays no further part.
                        String url = e.getAttributeValue("url");
                        if (url != null) {
                            return createDataSource(new URL(url));
                        }

                        String relativePath = e.getAttributeValue("relativePath");
                        if (relativePath != null) {
                            File absoluteFile = new File(file, relativePath);
                            if (absoluteFile.exists()) {
                                return createDataSource(absoluteFile);
                            }
                        }

                        String absolutePath = e.getAttributeValue("absolutePath");
                        if (absolutePath != null) {
                            File absoluteFile = new File(absolutePath);
                            if (absoluteFile.exists()) {
                                return createDataSource(absoluteFile);
                            }
                        }

                        String path = e.getAttributeValue("path");
                        File absoluteFile = new File(path);
                        if (absoluteFile.exists()) {
                            return createDataSource(absoluteFile);
                        } else {
                            absoluteFile = new File(file, FileHelper.getFileName(path));
                            if (absoluteFile.exists()) {
                                return createDataSource(absoluteFile);
                            }
                        }

                        // As with every call in this branch, the result is null if no format
                        // filter accepts the path.
                        return createDataSource(new File(path));
                    }
                }
            }
        }

        return null;
    }

    /**
     * Mirrors the File version for documents loaded from a URL. Relative locations are resolved
     * against baseUrl without any existence check, while absolutePath and path are still tried as
     * local files first.
     */
    @SuppressWarnings({"ObjectEquality"})
    public static DataSource createDataSourceFromElement(URL baseUrl, Element element) throws MalformedURLException {
        Element e = element;
        if (e.getLocalName().equals("TreeMap")) {
            SimpleVersionModel versionModel = null;

            Attribute version = e.getAttribute("version");
            if (version != null) {
                versionModel = new SimpleVersionModel(version.getValue());
            } else {
                versionModel = new SimpleVersionModel(1, 0, 0, 0);
            }
            Elements elements = e.getChildElements();
            for (int i = 0; i < elements.size(); i++) {
                e = elements.get(i);
                if (e.getLocalName().equals("DataSource")) {
                    String type = e.getAttributeValue("type");
                    if ("JDBC".equals(type)) {
                        return new JDBCDataSource(e);
                    } else if ("GoogleSpreadsheet".equals(type)) {
                        return new GoogleSpreadsheetDataSource(e);
                    } else if ("Directory".equals(type)) {
                        return new DirectoryDataSource(e);
                    } else if ("YahooFinance".equals(type)) {
                        return new YahooFinanceDataSource(e);
                    } else if ("YahooIndustryBrowser".equals(type)) {
                        return new YahooIndustryBrowserDataSource(e);
                    } else if ("Excel".equals(type)) {
                        String sheetName = e.getAttributeValue("sheet");
                        String url = e.getAttributeValue("url");
                        if (url != null) {
                            return new ExcelDataSource(new URL(url), sheetName);
                        }

                        String relativePath = e.getAttributeValue("relativePath");
                        if (relativePath != null) {
                            // Joins by plain string concatenation: a baseUrl whose text ends in
                            // dir/ and a relativePath of a.xls give dir/a.xls. The base must
                            // therefore carry its trailing separator.
                            URL absoluteUrl = new URL(baseUrl + relativePath);
                            return new ExcelDataSource(absoluteUrl, sheetName);
                        }

                        String absolutePath = e.getAttributeValue("absolutePath");
                        if (absolutePath != null) {
                            File absoluteFile = new File(absolutePath);
                            if (absoluteFile.exists()) {
                                return new ExcelDataSource(absoluteFile, sheetName);
                            }
                        }

                        String path = e.getAttributeValue("path");
                        File file = new File(path);
                        if (file.exists()) {
                            return new ExcelDataSource(file, sheetName);
                        } else {
                            // When the local file is missing, the extracted file name is appended
                            // to baseUrl's text, again by concatenation.
                            URL absoluteUrl = new URL(baseUrl + FileHelper.getFileName(path));
                            return new ExcelDataSource(absoluteUrl, sheetName);
                        }
                    } else {
                        String url = e.getAttributeValue("url");
                        if (url != null) {
                            return createDataSource(new URL(url));
                        }

                        String relativePath = e.getAttributeValue("relativePath");
                        if (relativePath != null) {
                            // Returned without a check, so a relativePath always wins over
                            // absolutePath and path here.
                            return createDataSource(new URL(baseUrl + relativePath));
                        }

                        String absolutePath = e.getAttributeValue("absolutePath");
                        if (absolutePath != null) {
                            File absoluteFile = new File(absolutePath);
                            if (absoluteFile.exists()) {
                                return createDataSource(absoluteFile);
                            }
                        }

                        String path = e.getAttributeValue("path");
                        File file = new File(path);
                        if (file.exists()) {
                            return createDataSource(file);
                        } else {
                            // Unlike the concatenations above, this uses URL resolution, so the
                            // name replaces the last segment of baseUrl's path: a base of
                            // dir/doc.xml with the name a.csv gives dir/a.csv.
                            URL absoluteUrl = new URL(baseUrl, FileHelper.getFileName(path));
                            return createDataSource(absoluteUrl);
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Picks a mode by argument count. With one argument it loads that file and prints rows x
     * columns. With two or more it also saves the model to the second path with TableHelper and
     * loads it back. With none it loads each non-directory entry of the working directory that the
     * filter accepts.
     */
    public static void main(String args[]) {
        // Set first, before any AWT check, so that GraphicsEnvironment.isHeadless() is true and
        // FileURLDataSource.openBufferedStream skips its progress dialog.
        System.setProperty("java.awt.headless", "true");

        if (args.length == 1) {
            String path = args[0];
            DataSource ds = DataSourceFactory.createDataSource(new File(path));
            try {
                // The catch below takes any Exception, which includes the failure when no format
                // accepted path and ds is null.
                TableModel tm = ds.getTableModel(null);
                System.err.println("Loaded " + tm.getRowCount() + " x " + tm.getColumnCount());
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        if (args.length > 1) {
            String path = args[0];
            String tm3Path = args[1];
            DataSource ds = DataSourceFactory.createDataSource(new File(path));
            try {
                TableModel tm = ds.getTableModel(null);
                System.err.println("Loaded " + tm.getRowCount() + " x " + tm.getColumnCount());

                File out = new File(tm3Path);
                TableHelper.saveModel(tm, out);
                // Reloading the saved file gives a round-trip check: matching counts on the Loaded
                // and Checked lines show that the save kept the table's shape.
                tm = TableHelper.loadModel(out);
                System.err.println("Checked " + tm.getRowCount() + " x " + tm.getColumnCount());
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else if (args.length == 0) {
            long t = System.currentTimeMillis();
            final File dir = new File(".");
            // Only entries the filter accepts are listed, and any directories among them are
            // skipped below.
            final File[] files = dir.listFiles(new ShapefileFileFilter(false));
            for (final File f : files) {
                if (!f.isDirectory()) {
                    loadAndReport(f);
                }
            }
            System.err.println("Completed in " + (System.currentTimeMillis() - t) + " ms");
        }
    }

    /**
     * Times one load, from format lookup to a finished table model. Files that no format accepts
     * are skipped silently. I/O and SQL failures are printed per file so that one bad file does
     * not stop the scan, while other exception types propagate to main.
     */
    private static void loadAndReport(File f) {
        long t = System.currentTimeMillis();
        final DataSource ds = DataSourceFactory.createDataSource(f);
        if (ds != null) {
            try {
                final TableModel tm = ds.getTableModel(null);
                System.err.println("Loaded " + f + ": " + tm.getRowCount() + " x " + tm.getColumnCount() + " in " +  (System.currentTimeMillis() - t) + " ms");
            } catch (final IOException e) {
                System.err.println("Error in " + f);
                e.printStackTrace();
            } catch (final SQLException e) {
                System.err.println("Error in " + f);
                e.printStackTrace();
            }
        }
    }
}
