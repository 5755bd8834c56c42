package com.daltevex.data.table;

import java.util.ArrayList;

import javax.swing.ProgressMonitor;

import nu.xom.ParsingException;

/**
 * The industries of the Yahoo industry browser. That service no longer exists, so the table has no rows.
 */
public class YahooIndustryBrowserTableModel extends RowMajorTableModel {

    public YahooIndustryBrowserTableModel(ProgressMonitor progressMonitor) throws ParsingException {
        setRows(new String[]{"Industry"}, new Class[]{String.class}, new ArrayList<Object[]>());
        progressMonitor.close();
    }
}
