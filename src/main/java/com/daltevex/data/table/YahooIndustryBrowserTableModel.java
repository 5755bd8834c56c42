package com.daltevex.data.table;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ProgressMonitor;

import nu.xom.Builder;
import nu.xom.Element;
import nu.xom.Nodes;
import nu.xom.ParsingException;

/**
 * The industries of the Yahoo industry browser, a row each: its sector, then the indicators that the browser gives
 * for the industry. The list of sectors and industries is XML; the indicators of an industry are a comma separated
 * file with a header row. The browser's address is the system property yahoo.industries.url.
 */
public class YahooIndustryBrowserTableModel extends RowMajorTableModel {

    public YahooIndustryBrowserTableModel(ProgressMonitor progressMonitor) throws ParsingException {
        String browser = System.getProperty("yahoo.industries.url", "http://biz.yahoo.com/p");
        List<String> names = new ArrayList<String>();
        names.add("Sector");
        List<Object[]> rows = new ArrayList<Object[]>();
        try {
            Nodes industries = new Builder().build(browser + "/industries.xml").query("/sectors/sector/industry");
            progressMonitor.setMaximum(industries.size());
            for (int i = 0; i < industries.size(); i++) {
                Element industry = (Element) industries.get(i);
                URL url = new URL(browser + "/csv/" + industry.getAttributeValue("id") + "conameu.csv");
                LineNumberReader reader = new LineNumberReader(new InputStreamReader(url.openStream(), "UTF-8"));
                List<Object[]> lines;
                try {
                    lines = YahooFinanceTableModel.readRows(reader, null);
                } finally {
                    reader.close();
                }
                if (names.size() == 1) {
                    for (Object name : lines.get(0)) {
                        names.add(String.valueOf(name));
                    }
                }
                Object[] row = new Object[names.size()];
                row[0] = ((Element) industry.getParent()).getAttributeValue("name");
                if (lines.size() > 1) {
                    Object[] values = lines.get(1);
                    System.arraycopy(values, 0, row, 1, Math.min(values.length, row.length - 1));
                }
                rows.add(row);
                YahooFinanceTableModel.advance(progressMonitor, industry.getAttributeValue("name"), rows.size());
            }
        } catch (IOException e) {
            throw new ParsingException(e.getMessage(), e);
        } finally {
            progressMonitor.close();
        }
        setRows(names.toArray(new String[names.size()]), null, rows);
    }
}
