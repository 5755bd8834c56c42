package com.daltevex.data.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ProgressMonitor;

/**
 * The symbols asked for from the Yahoo Finance quote service. That service no longer exists, so the table holds
 * the symbols alone, without quotes.
 */
public class YahooFinanceTableModel extends RowMajorTableModel {

    public YahooFinanceTableModel(String[] symbols, ProgressMonitor progressMonitor) {
        List<Object[]> rows = new ArrayList<Object[]>();
        for (String symbol : symbols) {
            rows.add(new Object[]{symbol});
        }
        setRows(new String[]{"Symbol"}, new Class[]{String.class}, rows);
        if (progressMonitor != null) {
            progressMonitor.close();
        }
    }
}
