/*
 * Builds a zip of Lipper tab-separated tables in a temporary folder, loads it through
 * DataSourceFactory and checks the joined table: one row per fund, names looked up from codes, and
 * one column per statistic code.
 */
package com.daltevex.data.source;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.table.TableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A zip of Lipper tables (first entry Asset.txt) loads as one row per fund, its statistics pivoted into columns
 * and its codes joined to names.
 */
public class LipperDataSourceTest {
    /**
     * 38 statistic codes; each becomes one column after the first 7, so the table has 45 columns.
     */
    private static final String CODES = "ACR1M ACR3M ACR6M ACR1Y ACR3Y ACR5Y ACR10Y ASTD3Y ASTD5Y ASTD10Y STD6M STD1Y STD3Y STD5Y"
            + " STD10Y PCT1YT0 PCT1YT1 PCT1YT2 PCT1YT3 PCT1YT4 PCT1M PCT3M PCT6M PCT1Y PCT3Y PCT5Y PCT10Y RPA1K1M RPA1K3M"
            + " RPA1K6M RPA1K9M RPA1K1Y RPA1K2Y RPA1K3Y RPA1K4Y RPA1K5Y RPA1K7Y RPA1K10Y";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void joinsTheTablesOfAZip() throws Exception {
        StringBuilder stats = new StringBuilder("LipperId\tStatCode\tCurrency\tStart\tEnd\tRank\tCount\tValue\n");
        String[] codes = CODES.split(" ");
        for (int id = 101; id <= 102; id++) {
            for (int k = 0; k < codes.length; k++) {
                // Fund 101 gets values 1 to 38 and fund 102 gets 2 to 39, from id - 100 + k for
                // the k-th code.
                stats.append(id).append('\t').append(codes[k]).append("\tEUR\ta\tb\t1\t2\t").append(id - 100 + k).append('\n');
            }
        }
        File zip = new File(folder.getRoot(), "funds.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Asset.txt goes first; the other entries map the funds to classes, companies and
            // domiciles by code.
            put(out, "Asset.txt", "LipperId\tName\tShortName\n101\tFund A\tA\n102\tFund B\tB\n");
            put(out, "AssetStat.txt", stats.toString());
            put(out, "Fund.txt", "LipperId\tGlobalClassCode\tLocalClassCode\tDomicileCode\tTNAValue\n101\tG1\tL1\tCH\t1000\n102\tG2\tL1\tLU\t2000\n");
            put(out, "FundCompany.txt", "LipperId\tCompanyCode\n101\tC1\n102\tC2\n");
            put(out, "GlobalClass.txt", "GlobalClassCode\tName\nG1\tEquity\nG2\tBond\n");
            put(out, "LocalClass.txt", "LocalClassCode\tName\nL1\tEquity CH\n");
            put(out, "Company.txt", "CompanyCode\tName\nC1\tAlpha\nC2\tBeta\n");
            put(out, "Domicile.txt", "DomicileCode\tName\nCH\tSwitzerland\nLU\tLuxembourg\n");
        }
        TableModel table = DataSourceFactory.createDataSource(zip).getTableModel(null);
        assertEquals(2, table.getRowCount());
        assertEquals(7 + codes.length, table.getColumnCount());
        // Row 1 is fund 102: company C2 is Beta, global class G2 is Bond and domicile LU is
        // Luxembourg.
        assertEquals("Beta", table.getValueAt(1, 1));
        assertEquals("Bond", table.getValueAt(1, 3));
        assertEquals("Luxembourg", table.getValueAt(1, 5));
        assertEquals("ACR3M", table.getColumnName(8));
        // ACR3M is code k = 1, at column 7 + 1 = 8; for fund 102 its value is 2 + 1 = 3, compared
        // as text so the cell's type does not matter.
        assertEquals("3", String.valueOf(table.getValueAt(1, 8)));
    }

    private static void put(ZipOutputStream out, String name, String text) throws Exception {
        out.putNextEntry(new ZipEntry(name));
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
        out.closeEntry();
    }
}
