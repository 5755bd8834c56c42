package com.daltevex.data.table;

import com.daltevex.data.reader.Tokenizer;
import com.daltevex.data.reader.TokenizerFactory;
import com.daltevex.util.logging.Logging;

import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ProgressMonitor;

/**
 * The indicators of the given symbols, as the Yahoo Finance quote service answers them: a comma separated row per
 * symbol, with a field per format tag asked for. The service's address is the system property yahoo.quotes.url.
 */
public class YahooFinanceTableModel extends RowMajorTableModel {

    private static final String TAGS = "snl1c1vrey";

    private static final String[] NAMES = {"Symbol", "Name", "Last Trade", "Change", "Volume", "P/E Ratio", "Earnings/Share", "Dividend Yield"};

    public YahooFinanceTableModel(String[] symbols, ProgressMonitor progressMonitor) {
        List<Object[]> rows = new ArrayList<Object[]>();
        try {
            StringBuilder query = new StringBuilder(System.getProperty("yahoo.quotes.url", "http://download.finance.yahoo.com/d/quotes.csv")).append("?s=");
            for (int i = 0; i < symbols.length; i++) {
                query.append(i > 0 ? "+" : "").append(URLEncoder.encode(symbols[i], "UTF-8"));
            }
            query.append("&f=").append(TAGS);
            if (progressMonitor != null) {
                progressMonitor.setMaximum(symbols.length);
            }
            LineNumberReader reader = new LineNumberReader(new InputStreamReader(new URL(query.toString()).openStream(), "UTF-8"));
            try {
                rows.addAll(readRows(reader, progressMonitor));
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Logging.getInstance().handleException(e);
        }
        setRows(NAMES, null, rows);
        if (progressMonitor != null) {
            progressMonitor.close();
        }
    }

    /**
     * Reads the comma separated rows that remain, a number where a field is one, null for "N/A", advancing the monitor per row.
     */
    static List<Object[]> readRows(LineNumberReader reader, ProgressMonitor progressMonitor) throws IOException {
        TokenizerFactory tokenizers = TokenizerFactory.createCommaOrSemicolon();
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Tokenizer tokenizer = tokenizers.createTokenizer(reader); tokenizer.getColumnCount() >= 0; tokenizer = tokenizers.createTokenizer(reader)) {
            List<Object> values = new ArrayList<Object>();
            for (Object token : tokenizer) {
                values.add(toValue((String) token));
            }
            rows.add(values.toArray());
            advance(progressMonitor, values.get(0), rows.size());
        }
        return rows;
    }

    /**
     * Shows the progress; without a screen the monitor can't pop up, so it is left alone.
     */
    static void advance(ProgressMonitor progressMonitor, Object note, int progress) {
        if (progressMonitor != null && !GraphicsEnvironment.isHeadless()) {
            progressMonitor.setNote(String.valueOf(note));
            progressMonitor.setProgress(progress);
        }
    }

    private static Object toValue(String token) {
        if (token == null || token.equals("N/A")) {
            return null;
        }
        try {
            return Double.valueOf(token);
        } catch (NumberFormatException e) {
            return token;
        }
    }
}
