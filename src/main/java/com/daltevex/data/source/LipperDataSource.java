/*
 * Loads fund tables from a ZIP archive of text files, joins them into one wide table, and builds
 * XOM XML documents that configure plots of that table. getTableModel opens the archive and hands
 * the stream to buildTableModel. buildTableModel reads eight named entries into TableModels keyed
 * by file name without extension, turns AssetStat into a crosstab, and runs two InMemoryDatabase
 * joins. The first join hangs asset, company, classification and statistics rows off each Fund
 * row; the second replaces company and domicile codes with their names. getDocument picks a
 * document builder by comparing the ApplicationModel with constants in ApplicationModelFactory,
 * and the variable names in those documents are column labels of the joined table, such as "Total
 * Net Assets" and "ACR6M". main runs both steps on a fixed file and writes the serialized table
 * and the XML as two entries of a new ZIP.
 */
package com.daltevex.data.source;

import com.daltevex.application.ApplicationModel;
import com.daltevex.application.ApplicationModelFactory;
import com.daltevex.data.SimpleDataModel;
import com.daltevex.data.reader.PerfectDataReader;
import com.daltevex.data.reader.TokenizerFactory;
import com.daltevex.data.table.Column;
import com.daltevex.data.table.CrosstabTableModel;
import com.daltevex.data.table.InMemoryDatabase;
import com.daltevex.data.table.SimpleTableModel;
import com.daltevex.data.writer.TableModelDataModel;
import com.daltevex.util.file.CharsetToolkit;
import com.daltevex.util.file.FileHelper;
import com.daltevex.util.logging.Logging;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.table.TableModel;

import nu.xom.Attribute;
import nu.xom.Document;
import nu.xom.Element;
import nu.xom.Serializer;

/**
 * Data source for Lipper fund data stored as text tables inside a ZIP archive.
 *
 */
public class LipperDataSource extends FileURLDataSource {

  /**
   * Delegates to FileURLDataSource, which supplies the archive through openBufferedStream when
   * getTableModel runs.
   */
  public LipperDataSource(File file) {
    super(file);
  }

  /**
   * Same as the File constructor, but the archive comes from a URL.
   */
  public LipperDataSource(URL url) {
    super(url);
  }


  /**
   * Opens the source as a ZIP stream, reads its first entry header, and leaves all table building
   * to buildTableModel. The finally block closes the ZipInputStream even when buildTableModel
   * throws, and closing it also closes the buffered stream beneath it.
   */
  @Override
  public TableModel getTableModel(Component component) throws IOException {
    // The component argument goes through getSizedComponent before the stream is opened; main
    // passes null here.
    final BufferedInputStream inputStream = openBufferedStream(getSizedComponent(component));
    final ZipInputStream inputStream2 = new ZipInputStream(inputStream);
    try {
      // The stream must already sit on an entry before buildTableModel runs, because its loop
      // examines the given entry before it calls getNextEntry. If the archive is empty this is
      // null, and buildTableModel ends up with no tables.
      final ZipEntry zipEntry = inputStream2.getNextEntry();

      return buildTableModel(inputStream2, zipEntry);
    } finally {
      inputStream2.close();
    }
  }

  /**
   * Expects the stream to be positioned on zipEntry. It reads each wanted entry in turn, then
   * joins the tables. It returns a SimpleTableModel over the second join's result. Read failures
   * come out as RuntimeException, since the method declares no checked exceptions.
   */
  static TableModel buildTableModel(ZipInputStream inputStream2, ZipEntry zipEntry) {
    // Keys are entry names without extension, for example "Asset.txt" is stored as "Asset". This
    // is why the lookups after the loop use bare names.
    final Map<String, TableModel> map = new HashMap<String, TableModel>();

    // Matching is on the full entry name, so an entry stored as "data/Fund.txt" is not in this set
    // and is skipped. Any entry not listed here is passed over unread.
    final Set<String> set = new HashSet<String>(Arrays.asList("Asset.txt", "AssetStat.txt", "Fund.txt", "FundCompany.txt", "GlobalClass.txt", "LocalClass.txt", "Company.txt", "Domicile.txt"));
    // A do-while is used because the first entry was already fetched by the caller. The loop
    // condition fetches each later entry.
    try {
      do {
        // Covers an empty archive: the map stays empty, and every map.get below returns null.
        if (zipEntry == null) break;
        // In a do-while, continue jumps to the while condition, so the loop still moves on to the
        // next entry and does not spin on the directory.
        if (zipEntry.isDirectory()) continue;
        final String name = zipEntry.getName();
        if (set.contains(name)) {
          // ZipEntry.toString returns the entry name. The line is left open so the "loaded"
          // message below finishes it.
          System.out.print("Processing " + zipEntry);
          // ISO-8859-1 maps every byte to a character, so no byte sequence in the text files fails
          // to decode. The BufferedInputStream reads from the ZipInputStream, which ends each read
          // at the current entry's end, so the reader sees only this entry's bytes.
          final PerfectDataReader perfectDataReader = new PerfectDataReader(new CharsetToolkit(new BufferedInputStream(inputStream2), Charset.forName("ISO-8859-1")).getReader(), TokenizerFactory.getDefault(), true, false, "String");
          final String fileWithoutExtension = FileHelper.removeExtension(zipEntry.getName());
          final TableModel table = new LipperDataSourceNamedTableModel(perfectDataReader, fileWithoutExtension);
          // Prints the table size as rows x columns, for example "... loaded 1200x9".
          System.out.println("... loaded " + table.getRowCount() + "x" + table.getColumnCount());
          // If two entries have the same name, the later table replaces the earlier one.
          map.put(fileWithoutExtension, table);
        }
      } while ((zipEntry = inputStream2.getNextEntry()) != null);
    } catch (IOException e) {
      // The trace is printed, then the IOException is wrapped, so getTableModel's caller gets an
      // unchecked exception rather than an IOException.
      e.printStackTrace();
      throw new RuntimeException(e);
    }

    // This database instance handles the first join only. A fresh instance is created for the
    // second join.
    InMemoryDatabase inMemoryDatabase = new InMemoryDatabase();
    // Each lookup gives null when its text file was absent from the archive, and that null is
    // passed on to InMemoryDatabase and CrosstabTableModel without a check.
    final TableModel asset = map.get("Asset");
    final TableModel assetStat = map.get("AssetStat");
    final TableModel fund = map.get("Fund");
    final TableModel fundCompany = map.get("FundCompany");
    final TableModel globalClass = map.get("GlobalClass");
    final TableModel localClass = map.get("LocalClass");

    // Turns AssetStat into a crosstab using the three integer arguments given. The join below asks
    // this crosstab for columns named "LipperId", "ACR1M", "STD10Y", "RPA1K10Y" and so on, so its
    // output must carry those names.
    final CrosstabTableModel crosstabTableModel = new CrosstabTableModel(assetStat, 0, 1, 7);

    // These handles are built once because each is used twice: lipperIdColumn as the first output
    // column, and the classification code columns on both sides of their relations.
    final Column lipperIdColumn = inMemoryDatabase.getColumn(fund, "LipperId");
    final Column globalClassFundColumn = inMemoryDatabase.getColumn(fund, "GlobalClassCode");
    final Column globalClassClassColumn = inMemoryDatabase.getColumn(globalClass, "GlobalClassCode");
    final Column localClassFundColumn = inMemoryDatabase.getColumn(fund, "LocalClassCode");
    final Column localClassClassColumn = inMemoryDatabase.getColumn(localClass, "LocalClassCode");

    // Join the funds with their assets, companies, classifications and statistics
    final InMemoryDatabase.Relation[] relations = {
            new InMemoryDatabase.Relation(inMemoryDatabase.getColumn(asset, "LipperId"), inMemoryDatabase.getColumn(fund, "LipperId")),
            new InMemoryDatabase.Relation(inMemoryDatabase.getColumn(fundCompany, "LipperId"), inMemoryDatabase.getColumn(fund, "LipperId")),
            new InMemoryDatabase.Relation(globalClassClassColumn, globalClassFundColumn),
            new InMemoryDatabase.Relation(localClassClassColumn, localClassFundColumn),
            new InMemoryDatabase.Relation(inMemoryDatabase.getColumn(crosstabTableModel, "LipperId"), inMemoryDatabase.getColumn(fund, "LipperId"))
    };

    // Fund is the base table. Each relation pairs a column of another table with the Fund column
    // it matches, so every output row starts from one Fund row. The array names 46 output columns:
    // eight from the source tables and 38 statistics from the crosstab. The renamed labels "Global
    // Classification", "Local Classification" and "Total Net Assets" are what the second join and
    // the plot documents look up by name, so renaming one here means changing them too.
    final TableModel tableModel = inMemoryDatabase.join(fund, relations, new Column[]{
            lipperIdColumn,
            inMemoryDatabase.getColumn(fundCompany, "CompanyCode"),
            inMemoryDatabase.getColumn(asset, "Name"),
            inMemoryDatabase.getColumn(asset, "ShortName"),
            new Column(inMemoryDatabase.getColumn(globalClass, "Name"), "Global Classification"),
            new Column(inMemoryDatabase.getColumn(localClass, "Name"), "Local Classification"),
            inMemoryDatabase.getColumn(fund, "DomicileCode"),
            new Column(inMemoryDatabase.getColumn(fund, "TNAValue"), "Total Net Assets"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR1M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR3M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR6M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR1Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR3Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR5Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ACR10Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ASTD3Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ASTD5Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "ASTD10Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "STD6M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "STD1Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "STD3Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "STD5Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "STD10Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1YT0"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1YT1"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1YT2"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1YT3"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1YT4"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT3M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT6M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT1Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT3Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT5Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "PCT10Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K1M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K3M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K6M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K9M"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K1Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K2Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K3Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K4Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K5Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K7Y"),
            inMemoryDatabase.getColumn(crosstabTableModel, "RPA1K10Y")
    });

    // Resolve the company and domicile codes to their names
    inMemoryDatabase = new InMemoryDatabase();
    // Company and Domicile serve only as lookup tables for turning codes into names. A null from a
    // missing file flows into the join just as above.
    final TableModel company = map.get("Company");
    final TableModel domicile = map.get("Domicile");

    // The first join's result is now the base. Relations match Company.CompanyCode and
    // Domicile.DomicileCode against the code columns carried over from the first join. The output
    // keeps 45 columns: the codes are replaced by the name columns labelled "Company" and
    // "Domicile", ShortName is dropped, and "Name" here is the asset name taken from the first
    // join.
    final TableModel tableModel2 = inMemoryDatabase.join(tableModel, new InMemoryDatabase.Relation[]{
            new InMemoryDatabase.Relation(inMemoryDatabase.getColumn(company, "CompanyCode"), inMemoryDatabase.getColumn(tableModel, "CompanyCode")),
            new InMemoryDatabase.Relation(inMemoryDatabase.getColumn(domicile, "DomicileCode"), inMemoryDatabase.getColumn(tableModel, "DomicileCode"))
    }, inMemoryDatabase.getColumn(tableModel, "LipperId"),
            new Column(inMemoryDatabase.getColumn(company, "Name"), "Company"),
            inMemoryDatabase.getColumn(tableModel, "Name"),
            inMemoryDatabase.getColumn(tableModel, "Global Classification"),
            inMemoryDatabase.getColumn(tableModel, "Local Classification"),
            new Column(inMemoryDatabase.getColumn(domicile, "Name"), "Domicile"),
            inMemoryDatabase.getColumn(tableModel, "Total Net Assets"),
            inMemoryDatabase.getColumn(tableModel, "ACR1M"),
            inMemoryDatabase.getColumn(tableModel, "ACR3M"),
            inMemoryDatabase.getColumn(tableModel, "ACR6M"),
            inMemoryDatabase.getColumn(tableModel, "ACR1Y"),
            inMemoryDatabase.getColumn(tableModel, "ACR3Y"),
            inMemoryDatabase.getColumn(tableModel, "ACR5Y"),
            inMemoryDatabase.getColumn(tableModel, "ACR10Y"),
            inMemoryDatabase.getColumn(tableModel, "ASTD3Y"),
            inMemoryDatabase.getColumn(tableModel, "ASTD5Y"),
            inMemoryDatabase.getColumn(tableModel, "ASTD10Y"),
            inMemoryDatabase.getColumn(tableModel, "STD6M"),
            inMemoryDatabase.getColumn(tableModel, "STD1Y"),
            inMemoryDatabase.getColumn(tableModel, "STD3Y"),
            inMemoryDatabase.getColumn(tableModel, "STD5Y"),
            inMemoryDatabase.getColumn(tableModel, "STD10Y"),
            inMemoryDatabase.getColumn(tableModel, "PCT1YT0"),
            inMemoryDatabase.getColumn(tableModel, "PCT1YT1"),
            inMemoryDatabase.getColumn(tableModel, "PCT1YT2"),
            inMemoryDatabase.getColumn(tableModel, "PCT1YT3"),
            inMemoryDatabase.getColumn(tableModel, "PCT1YT4"),
            inMemoryDatabase.getColumn(tableModel, "PCT1M"),
            inMemoryDatabase.getColumn(tableModel, "PCT3M"),
            inMemoryDatabase.getColumn(tableModel, "PCT6M"),
            inMemoryDatabase.getColumn(tableModel, "PCT1Y"),
            inMemoryDatabase.getColumn(tableModel, "PCT3Y"),
            inMemoryDatabase.getColumn(tableModel, "PCT5Y"),
            inMemoryDatabase.getColumn(tableModel, "PCT10Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K1M"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K3M"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K6M"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K9M"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K1Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K2Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K3Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K4Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K5Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K7Y"),
            inMemoryDatabase.getColumn(tableModel, "RPA1K10Y"));

    // Writes a diagnostic view of the final table to output, with 10 passed as the count, before
    // the table is returned.
    InMemoryDatabase.printRows(tableModel2, 10);
    // Callers receive this wrapper around the second join's result, not the InMemoryDatabase
    // result itself.
    return new SimpleTableModel(tableModel2);

  }

  /**
   * Delegates to the static buildPlotDocument, so main and other code can build documents without
   * an instance.
   */
  @Override
  public Document getDocument(ApplicationModel applicationModel) {
    return buildPlotDocument(applicationModel);
  }


  /**
   * Chooses the builder by reference equality with the ApplicationModelFactory constants, so only
   * those exact constant objects match.
   */
  static Document buildPlotDocument(ApplicationModel applicationModel) {
    // HIGH_D produces the "High-D" document from buildProfilePlotDocumentFor5Fund.
    if (applicationModel == ApplicationModelFactory.HIGH_D) {
      return buildProfilePlotDocumentFor5Fund(applicationModel);
    } else if (applicationModel == ApplicationModelFactory.HIGH_D) {
      return buildProfilePlotDocument(applicationModel);
    } else if (applicationModel == ApplicationModelFactory.TREE_MAP_V4 || applicationModel == ApplicationModelFactory.TREE_MAP_APPLET_V4) {
      return buildTreeMapDocument(applicationModel);
    }
    // Any other model gives null, so callers of getDocument must check for null before
    // serializing.
    return null; // Invalid application model
  }

  /**
   * Builds a TreeMap root with a Variables section and a Configuration section. Configuration
   * groups by "Global Classification", sizes by "Total Net Assets", colours by "ACR6M" and labels
   * by "Name". All of these are column labels produced by buildTableModel's second join, so the
   * two must change together.
   */
  private static Document buildTreeMapDocument(ApplicationModel applicationModel) {
    final Element documentRoot = new Element("TreeMap");
    final Document document = new Document(documentRoot);

    final Element variablesElement = new Element("Variables");
    documentRoot.appendChild(variablesElement);
    // "None" becomes the aggregation attribute, and both flags are true, giving name="LipperId"
    // aggregation="None" showPopup="true" showLabel="true".
    final Element variableElement = createAggregatedVariable("LipperId", "None", true, true);
    variablesElement.appendChild(variableElement);

    // Passing null for the aggregation leaves that attribute out entirely, and false sets both
    // showPopup and showLabel to "false".
    createAggregatedDimension("Local Classification", null, false, variablesElement);
    createAggregatedDimension("Global Classification", null, false, variablesElement);

    // For example, this call yields a Variable with name="ACR1M" colorMin="-25" colorMax="25"
    // showPopup="false" showLabel="false".
    createRangedVariable("ACR1M", "-25", "25", false, false, variablesElement);
    createRangedVariable("ACR3M", "-25", "25", false, false, variablesElement);
    createRangedVariable("ACR6M", "-25", "25", false, false, variablesElement);
    createRangedVariable("ACR1Y", "-25", "25", false, false, variablesElement);
    createRangedVariable("ACR3Y", "-25", "25", false, false, variablesElement);
    createRangedVariable("ACR5Y", "-25", "25", false, false, variablesElement);
    createRangedVariable("ACR10Y", "-25", "25", false, false, variablesElement);

    // Only the ASTD variables pass true for both flags, so these three carry showPopup="true" and
    // showLabel="true".
    createRangedVariable("ASTD3Y", "0", "10", true, true, variablesElement);
    createRangedVariable("ASTD5Y", "0", "10", true, true, variablesElement);
    createRangedVariable("ASTD10Y", "0", "10", true, true, variablesElement);

    createRangedVariable("STD6M", "0", "10", false, false, variablesElement);
    createRangedVariable("STD1Y", "0", "10", false, false, variablesElement);
    createRangedVariable("STD3Y", "0", "10", false, false, variablesElement);
    createRangedVariable("STD5Y", "0", "10", false, false, variablesElement);
    createRangedVariable("STD10Y", "0", "10", false, false, variablesElement);

    final Element configuration = new Element("Configuration");
    documentRoot.appendChild(configuration);

    final Element groupBy = new Element("GroupBy");
    configuration.appendChild(groupBy);
    // The variable is reassigned for the Label section below. Each Element is appended to exactly
    // one parent, because XOM rejects appending a node that already has a parent.
    Element variableElement2 = new Element("Variable");
    variableElement2.addAttribute(new Attribute("name", "Global Classification"));
    groupBy.appendChild(variableElement2);

    // Size and Color use a variableName attribute, while GroupBy and Label hold nested Variable
    // elements with a name attribute.
    Element size = new Element("Size");
    size.addAttribute(new Attribute("variableName", "Total Net Assets"));
    configuration.appendChild(size);

    Element color = new Element("Color");
    color.addAttribute(new Attribute("variableName", "ACR6M"));
    configuration.appendChild(color);

    final Element label = new Element("Label");
    configuration.appendChild(label);
    variableElement2 = new Element("Variable");
    variableElement2.addAttribute(new Attribute("name", "Name"));
    label.appendChild(variableElement2);
    return document;
  }

  /**
   * Creates the Variable and appends it to variables. The single showPopup flag is used for both
   * showPopup and showLabel. With count null, no aggregation attribute is written.
   */
  private static void createAggregatedDimension(String none, String count, boolean showPopup, Element variables) {
    final Element variableElement = createAggregatedVariable(none, count, showPopup, showPopup);
    variables.appendChild(variableElement);
  }

  /**
   * Creates a Variable, fills it through parseRangedVariable, appends it to elements, and also
   * returns it; the callers in this class ignore the return value.
   */
  private static Element createRangedVariable(String name, String minColor, String maxColor, boolean showLabel, boolean picking, final Element elements) {
    final Element variableElement = new Element("Variable");
    parseRangedVariable(name, minColor, maxColor, showLabel, picking, variableElement);
    elements.appendChild(variableElement);
    return variableElement;
  }

  /**
   * Unlike createRangedVariable, this does not append the element, so the caller must attach it.
   * buildTreeMapDocument does that itself, and createAggregatedDimension does it too.
   */
  private static Element createAggregatedVariable(String variable, String aggregation, boolean showPopup, boolean showLabel) {
    final Element variableElement = new Element("Variable");
    parseAggregatedVariable(variable, aggregation, showPopup, showLabel, variableElement);
    return variableElement;
  }

  /**
   * Writes five attributes in a fixed order. The showLabel argument fills the showPopup attribute
   * and picking fills showLabel. Every call in this class passes equal values for the two, so the
   * output does not depend on which one goes where.
   */
  private static void parseRangedVariable(String name, String minColor, String maxColor, boolean showLabel, boolean picking, Element variableElement) {
    variableElement.addAttribute(new Attribute("name", name));
    variableElement.addAttribute(new Attribute("colorMin", minColor));
    variableElement.addAttribute(new Attribute("colorMax", maxColor));
    variableElement.addAttribute(new Attribute("showPopup", Boolean.toString(showLabel)));
    variableElement.addAttribute(new Attribute("showLabel", Boolean.toString(picking)));
  }

  /**
   * The aggregation attribute is written only when aggregation is non-null. The pickable flag
   * becomes showPopup.
   */
  private static void parseAggregatedVariable(String variable, String aggregation, boolean pickable, boolean showLabel, Element variableElement) {
    variableElement.addAttribute(new Attribute("name", variable));
    if (aggregation != null) {
      variableElement.addAttribute(new Attribute("aggregation", aggregation));
    }
    variableElement.addAttribute(new Attribute("showPopup", Boolean.toString(pickable)));
    variableElement.addAttribute(new Attribute("showLabel", Boolean.toString(showLabel)));
  }

  /**
   * Always writes name and hidden; location, min and max appear only for non-null values.
   * Double.toString formats the numbers, so Double.valueOf(-100) becomes "-100.0" and 60000008
   * becomes "6.0000008E7", since values of 10^7 and above switch to exponent form.
   */
  private static Element createBoundedVariable(String variable, boolean hidden, Double defaultValue, Double lowerBound, Double upperBound) {
    final Element variableElement = new Element("Variable");
    variableElement.addAttribute(new Attribute("name", variable));
    variableElement.addAttribute(new Attribute("hidden", Boolean.toString(hidden)));
    if (defaultValue != null) {
      // The default value is written under the attribute name "location", not under a name derived
      // from the parameter.
      variableElement.addAttribute(new Attribute("location", Double.toString(defaultValue)));
    }
    if (lowerBound != null) {
      variableElement.addAttribute(new Attribute("min", Double.toString(lowerBound)));
    }
    if (upperBound != null) {
      variableElement.addAttribute(new Attribute("max", Double.toString(upperBound)));
    }
    return variableElement;
  }




  /**
   * Builds a "High-D" root with one Variables section. All variables are filled in first, and the
   * section is attached to the root at the end. The applicationModel parameter is not read.
   */
  private static Document buildProfilePlotDocumentFor5Fund(ApplicationModel applicationModel) {
    final Element documentRoot = new Element("High-D");
    Document document = new Document(documentRoot);
    final Element variables = new Element("Variables");

    // No bounds are given, so this element carries only name, hidden="false" and location="0.0".
    variables.appendChild(createBoundedVariable("Total Net Assets", false, Double.valueOf(0), null, null));

    // The visible return and deviation variables have location values that rise in the order
    // listed, from ACR10Y at 0.0384… up to STD10Y at 0.9615…. The ACR variables share bounds -100
    // to 150, and the STD variables 0 to 20.
    variables.appendChild(createBoundedVariable("ACR10Y", false, Double.valueOf(0.038461538461538464), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR5Y", false, Double.valueOf(0.11538461538461539), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR3Y", false, Double.valueOf(0.19230769230769232), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR1Y", false, Double.valueOf(0.2692307692307692), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR6M", false, Double.valueOf(0.4), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR3M", false, Double.valueOf(0.42307692307692313), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR1M", false, Double.valueOf(0.5769230769230769), Double.valueOf(-100), Double.valueOf(150)));

    variables.appendChild(createBoundedVariable("STD6M", false, Double.valueOf(0.6538461538461539), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD1Y", false, Double.valueOf(0.7307692307692308), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD3Y", false, Double.valueOf(0.8076923076923077), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD5Y", false, Double.valueOf(0.8846153846153847), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD10Y", false, Double.valueOf(0.9615384615384615), Double.valueOf(0), Double.valueOf(20)));

    // Variables from here on are hidden. Most share one location value, and the three ASTD
    // variables share another. Each has its own min and max, for example LipperId runs from
    // 60000008 to 68150415.
    variables.appendChild(createBoundedVariable("ACRYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("LipperId", true, Double.valueOf(0.34615384615384615), Double.valueOf(60000008), Double.valueOf(68150415)));
    variables.appendChild(createBoundedVariable("PCTYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(-30.83035), Double.valueOf(99.17137)));
    variables.appendChild(createBoundedVariable("SSAYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(6916.965), Double.valueOf(19917.14)));
    variables.appendChild(createBoundedVariable("SSA1M", true, Double.valueOf(0.34615384615384615), Double.valueOf(7313.21), Double.valueOf(17812.22)));
    variables.appendChild(createBoundedVariable("SSA3M", true, Double.valueOf(0.34615384615384615), Double.valueOf(6916.965), Double.valueOf(19917.14)));
    variables.appendChild(createBoundedVariable("SSA6M", true, Double.valueOf(0.34615384615384615), Double.valueOf(5517.592), Double.valueOf(20005.42)));
    variables.appendChild(createBoundedVariable("SSA3Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(4073.135), Double.valueOf(76500.66)));
    variables.appendChild(createBoundedVariable("PCT1M", true, Double.valueOf(0.34615384615384615), Double.valueOf(-26.8679), Double.valueOf(78.12224)));
    variables.appendChild(createBoundedVariable("SSA1Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(2436.075), Double.valueOf(19114.33)));
    variables.appendChild(createBoundedVariable("PCT3M", true, Double.valueOf(0.34615384615384615), Double.valueOf(-30.83035), Double.valueOf(99.17137)));
    variables.appendChild(createBoundedVariable("PCT6M", true, Double.valueOf(0.34615384615384615), Double.valueOf(-44.82408), Double.valueOf(100.0542)));
    variables.appendChild(createBoundedVariable("PCT1Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-75.63925), Double.valueOf(91.14333)));
    variables.appendChild(createBoundedVariable("PCT3Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-59.26865), Double.valueOf(665.0067)));
    variables.appendChild(createBoundedVariable("PCT5Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-69.31401), Double.valueOf(159.17)));
    variables.appendChild(createBoundedVariable("SSA5Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(3068.599), Double.valueOf(25917.00)));
    variables.appendChild(createBoundedVariable("PCT10Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-27.70844), Double.valueOf(776.6918)));
    variables.appendChild(createBoundedVariable("SSA10Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(7229.156), Double.valueOf(87669.18)));
    variables.appendChild(createBoundedVariable("PCT1YT0", true, Double.valueOf(0.34615384615384615), Double.valueOf(-75.63925), Double.valueOf(91.14333)));
    variables.appendChild(createBoundedVariable("PCT1YT1", true, Double.valueOf(0.34615384615384615), Double.valueOf(-32.88097), Double.valueOf(141.5042)));
    variables.appendChild(createBoundedVariable("PCT1YT2", true, Double.valueOf(0.34615384615384615), Double.valueOf(-36.04), Double.valueOf(287.1027)));
    variables.appendChild(createBoundedVariable("PCT1YT3", true, Double.valueOf(0.34615384615384615), Double.valueOf(-89.69628), Double.valueOf(26.64832)));
    variables.appendChild(createBoundedVariable("PCT1YT4", true, Double.valueOf(0.34615384615384615), Double.valueOf(-40.46625), Double.valueOf(86.73238)));
    variables.appendChild(createBoundedVariable("RPA1KYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(9738.523), Double.valueOf(24579.04)));
    variables.appendChild(createBoundedVariable("RPA1K1M", true, Double.valueOf(0.34615384615384615), Double.valueOf(8313.21), Double.valueOf(18812.22)));
    variables.appendChild(createBoundedVariable("RPA1K3M", true, Double.valueOf(0.34615384615384615), Double.valueOf(9738.523), Double.valueOf(24579.04)));
    variables.appendChild(createBoundedVariable("RPA1K6M", true, Double.valueOf(0.34615384615384615), Double.valueOf(10473.27), Double.valueOf(30447.48)));
    variables.appendChild(createBoundedVariable("RPA1K9M", true, Double.valueOf(0.34615384615384615), Double.valueOf(9779.204), Double.valueOf(33663.39)));
    variables.appendChild(createBoundedVariable("RPA1K1Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(10123.36), Double.valueOf(40021.33)));
    variables.appendChild(createBoundedVariable("RPA1K2Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(13999.14), Double.valueOf(64266.57)));
    variables.appendChild(createBoundedVariable("RPA1K3Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(18673.79), Double.valueOf(159561.3)));
    variables.appendChild(createBoundedVariable("RPA1K4Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(28712.31), Double.valueOf(155476.0)));
    variables.appendChild(createBoundedVariable("RPA1K5Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(44190.47), Double.valueOf(168797.3)));
    variables.appendChild(createBoundedVariable("RPA1K7Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(64884.79), Double.valueOf(235429.2)));
    variables.appendChild(createBoundedVariable("RPA1K10Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(97138.28), Double.valueOf(517438.2)));
    variables.appendChild(createBoundedVariable("ASTD3Y", true, Double.valueOf(1.0384615384615385), Double.valueOf(0), Double.valueOf(55.65538)));
    variables.appendChild(createBoundedVariable("ASTD5Y", true, Double.valueOf(1.0384615384615385), Double.valueOf(0.010933), Double.valueOf(53.14069)));
    variables.appendChild(createBoundedVariable("ASTD10Y", true, Double.valueOf(1.0384615384615385), Double.valueOf(0.447034), Double.valueOf(41.20946)));

    // The section is attached after filling. Either order would give the same serialized tree,
    // since XOM elements stay live until written.
    documentRoot.appendChild(variables);
    return document;
  }

  /**
   * Produces the same Variables list as buildProfilePlotDocumentFor5Fund, with the same names,
   * flags, locations and bounds. Only the root element name "ProfilePlot" differs, so a change to
   * one list normally needs the same change in the other.
   */
  private static Document buildProfilePlotDocument(ApplicationModel applicationModel) {
    final Element documentRoot = new Element("ProfilePlot");
    Document document = new Document(documentRoot);
    final Element variables = new Element("Variables");

    variables.appendChild(createBoundedVariable("Total Net Assets", false, Double.valueOf(0), null, null));

    variables.appendChild(createBoundedVariable("ACR10Y", false, Double.valueOf(0.038461538461538464), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR5Y", false, Double.valueOf(0.11538461538461539), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR3Y", false, Double.valueOf(0.19230769230769232), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR1Y", false, Double.valueOf(0.2692307692307692), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR6M", false, Double.valueOf(0.4), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR3M", false, Double.valueOf(0.42307692307692313), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("ACR1M", false, Double.valueOf(0.5769230769230769), Double.valueOf(-100), Double.valueOf(150)));

    variables.appendChild(createBoundedVariable("STD6M", false, Double.valueOf(0.6538461538461539), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD1Y", false, Double.valueOf(0.7307692307692308), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD3Y", false, Double.valueOf(0.8076923076923077), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD5Y", false, Double.valueOf(0.8846153846153847), Double.valueOf(0), Double.valueOf(20)));
    variables.appendChild(createBoundedVariable("STD10Y", false, Double.valueOf(0.9615384615384615), Double.valueOf(0), Double.valueOf(20)));

    variables.appendChild(createBoundedVariable("ACRYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(-100), Double.valueOf(150)));
    variables.appendChild(createBoundedVariable("LipperId", true, Double.valueOf(0.34615384615384615), Double.valueOf(60000008), Double.valueOf(68150415)));
    variables.appendChild(createBoundedVariable("PCTYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(-30.83035), Double.valueOf(99.17137)));
    variables.appendChild(createBoundedVariable("SSAYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(6916.965), Double.valueOf(19917.14)));
    variables.appendChild(createBoundedVariable("SSA1M", true, Double.valueOf(0.34615384615384615), Double.valueOf(7313.21), Double.valueOf(17812.22)));
    variables.appendChild(createBoundedVariable("SSA3M", true, Double.valueOf(0.34615384615384615), Double.valueOf(6916.965), Double.valueOf(19917.14)));
    variables.appendChild(createBoundedVariable("SSA6M", true, Double.valueOf(0.34615384615384615), Double.valueOf(5517.592), Double.valueOf(20005.42)));
    variables.appendChild(createBoundedVariable("SSA3Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(4073.135), Double.valueOf(76500.66)));
    variables.appendChild(createBoundedVariable("PCT1M", true, Double.valueOf(0.34615384615384615), Double.valueOf(-26.8679), Double.valueOf(78.12224)));
    variables.appendChild(createBoundedVariable("SSA1Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(2436.075), Double.valueOf(19114.33)));
    variables.appendChild(createBoundedVariable("PCT3M", true, Double.valueOf(0.34615384615384615), Double.valueOf(-30.83035), Double.valueOf(99.17137)));
    variables.appendChild(createBoundedVariable("PCT6M", true, Double.valueOf(0.34615384615384615), Double.valueOf(-44.82408), Double.valueOf(100.0542)));
    variables.appendChild(createBoundedVariable("PCT1Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-75.63925), Double.valueOf(91.14333)));
    variables.appendChild(createBoundedVariable("PCT3Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-59.26865), Double.valueOf(665.0067)));
    variables.appendChild(createBoundedVariable("PCT5Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-69.31401), Double.valueOf(159.17)));
    variables.appendChild(createBoundedVariable("SSA5Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(3068.599), Double.valueOf(25917.00)));
    variables.appendChild(createBoundedVariable("PCT10Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(-27.70844), Double.valueOf(776.6918)));
    variables.appendChild(createBoundedVariable("SSA10Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(7229.156), Double.valueOf(87669.18)));
    variables.appendChild(createBoundedVariable("PCT1YT0", true, Double.valueOf(0.34615384615384615), Double.valueOf(-75.63925), Double.valueOf(91.14333)));
    variables.appendChild(createBoundedVariable("PCT1YT1", true, Double.valueOf(0.34615384615384615), Double.valueOf(-32.88097), Double.valueOf(141.5042)));
    variables.appendChild(createBoundedVariable("PCT1YT2", true, Double.valueOf(0.34615384615384615), Double.valueOf(-36.04), Double.valueOf(287.1027)));
    variables.appendChild(createBoundedVariable("PCT1YT3", true, Double.valueOf(0.34615384615384615), Double.valueOf(-89.69628), Double.valueOf(26.64832)));
    variables.appendChild(createBoundedVariable("PCT1YT4", true, Double.valueOf(0.34615384615384615), Double.valueOf(-40.46625), Double.valueOf(86.73238)));
    variables.appendChild(createBoundedVariable("RPA1KYTM", true, Double.valueOf(0.34615384615384615), Double.valueOf(9738.523), Double.valueOf(24579.04)));
    variables.appendChild(createBoundedVariable("RPA1K1M", true, Double.valueOf(0.34615384615384615), Double.valueOf(8313.21), Double.valueOf(18812.22)));
    variables.appendChild(createBoundedVariable("RPA1K3M", true, Double.valueOf(0.34615384615384615), Double.valueOf(9738.523), Double.valueOf(24579.04)));
    variables.appendChild(createBoundedVariable("RPA1K6M", true, Double.valueOf(0.34615384615384615), Double.valueOf(10473.27), Double.valueOf(30447.48)));
    variables.appendChild(createBoundedVariable("RPA1K9M", true, Double.valueOf(0.34615384615384615), Double.valueOf(9779.204), Double.valueOf(33663.39)));
    variables.appendChild(createBoundedVariable("RPA1K1Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(10123.36), Double.valueOf(40021.33)));
    variables.appendChild(createBoundedVariable("RPA1K2Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(13999.14), Double.valueOf(64266.57)));
    variables.appendChild(createBoundedVariable("RPA1K3Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(18673.79), Double.valueOf(159561.3)));
    variables.appendChild(createBoundedVariable("RPA1K4Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(28712.31), Double.valueOf(155476.0)));
    variables.appendChild(createBoundedVariable("RPA1K5Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(44190.47), Double.valueOf(168797.3)));
    variables.appendChild(createBoundedVariable("RPA1K7Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(64884.79), Double.valueOf(235429.2)));
    variables.appendChild(createBoundedVariable("RPA1K10Y", true, Double.valueOf(0.34615384615384615), Double.valueOf(97138.28), Double.valueOf(517438.2)));
    variables.appendChild(createBoundedVariable("ASTD3Y", true, Double.valueOf(1.0384615384615385), Double.valueOf(0), Double.valueOf(55.65538)));
    variables.appendChild(createBoundedVariable("ASTD5Y", true, Double.valueOf(1.0384615384615385), Double.valueOf(0.010933), Double.valueOf(53.14069)));
    variables.appendChild(createBoundedVariable("ASTD10Y", true, Double.valueOf(1.0384615384615385), Double.valueOf(0.447034), Double.valueOf(41.20946)));

    documentRoot.appendChild(variables);
    return document;
  }

  /**
   * Runs the whole pipeline on one fixed archive. It loads and joins the table, builds the HIGH_D
   * document, then writes a ZIP holding a serialized data model and the XML, and finally prints
   * the elapsed time.
   */
  public static void main(String[] args) {
    try {
      final long startTime = System.currentTimeMillis();
      final DataSource xmlFeedMetaData = new LipperDataSource(new File("/home/user/dataset/profileplot/Ch120417.zip"));
      // A null component is passed, so getSizedComponent receives null. A RuntimeException from
      // buildTableModel is not caught by any handler in main.
      final TableModel testTable = xmlFeedMetaData.getTableModel(null);
      // HIGH_D sends buildPlotDocument to the "High-D" builder, even though the ZIP entry below is
      // named profileplot.xml.
      final Document document = xmlFeedMetaData.getDocument(ApplicationModelFactory.HIGH_D);
      try {
        final ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(new File("/home/user/dataset/profileplot/Ch120417.mpc"))));

        // Write the table data
        zipOutputStream.putNextEntry(new ZipEntry("datasource.ser"));
        // The table is converted through TableModelDataModel into a SimpleDataModel, and that is
        // the object written with Java serialization.
        final SimpleDataModel dataModel = new SimpleDataModel(new TableModelDataModel(testTable));
        // The ObjectOutputStream is layered directly on the ZIP stream and is not closed, because
        // closing it would close the ZIP stream before the second entry is written.
        final ObjectOutputStream objectOutputStream = new ObjectOutputStream(zipOutputStream);
        objectOutputStream.writeObject(dataModel);
        // Each entry must be closed before the next putNextEntry, so the serialized bytes stay in
        // datasource.ser.
        zipOutputStream.closeEntry();

        // Write the xml into the ZIP
        zipOutputStream.putNextEntry(new ZipEntry("profileplot.xml"));
        // Writes UTF-8 XML with four-space indentation straight into the open profileplot.xml
        // entry.
        final Serializer serializer = new Serializer(zipOutputStream, "UTF-8");
        serializer.setIndent(4);
        serializer.write(document);
        zipOutputStream.closeEntry();

        // Close the stream
        zipOutputStream.close();
      } catch (IOException e) {
        // Failures while writing the output ZIP are reported through Logging and do not stop the
        // elapsed-time message below.
        Logging.getInstance().handleException(e);
      } catch (Exception e) {
        Logging.getInstance().handleException(e);
      }


      // Integer division truncates the time, so 2500 ms is printed as 2 seconds.
      System.out.println("Processed in " + (System.currentTimeMillis() - startTime) / 1000 + " seconds");
    } catch (IOException e1) {
      // This outer handler covers loading the table and building the document, which run before
      // the output ZIP is opened.
      e1.printStackTrace();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }
}
