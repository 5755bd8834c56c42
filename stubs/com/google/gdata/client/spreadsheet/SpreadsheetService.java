/*
 * Stand-in for Google's spreadsheet service (com.google.gdata.client.spreadsheet.SpreadsheetService of the
 * gdata client): the sign-in and the spreadsheet feeds it talks to are retired. This plain stand-in signs any
 * account in without a network call and serves, as that account's spreadsheets, the tab or comma separated text
 * files (.txt, .tsv, .csv) of the folder that the system property google.spreadsheets names (default: the working
 * folder): the title is the file name without extension, the default worksheet's cells are the fields of the file.
 * Cells that are inserted are kept in memory only.
 */
package com.google.gdata.client.spreadsheet;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import com.google.gdata.client.GoogleService;
import com.google.gdata.data.IEntry;
import com.google.gdata.data.IFeed;
import com.google.gdata.data.OutOfLineContent;
import com.google.gdata.data.PlainTextConstruct;
import com.google.gdata.data.spreadsheet.Cell;
import com.google.gdata.data.spreadsheet.CellEntry;
import com.google.gdata.data.spreadsheet.CellFeed;
import com.google.gdata.data.spreadsheet.SpreadsheetEntry;
import com.google.gdata.data.spreadsheet.SpreadsheetFeed;
import com.google.gdata.data.spreadsheet.WorksheetEntry;
import com.google.gdata.util.ServiceException;

public class SpreadsheetService extends GoogleService {
    private static final String ATOM = "application/atom+xml";

    public SpreadsheetService(String applicationName) {
        super("wise", applicationName);
    }

    @Override
    public void setUserCredentials(String username, String password) {
        // signed in: the stand-in asks no server
    }

    @Override
    public <F extends IFeed> F getFeed(URL feedUrl, Class<F> feedClass) throws IOException, ServiceException {
        if (feedClass == SpreadsheetFeed.class) {
            SpreadsheetFeed feed = new SpreadsheetFeed();
            File[] files = new File(System.getProperty("google.spreadsheets", ".")).listFiles();
            for (File file : files != null ? files : new File[0]) {
                String name = file.getName();
                if (file.isFile() && name.matches(".*\\.(txt|tsv|csv)")) {
                    SpreadsheetEntry entry = new SpreadsheetEntry();
                    entry.setTitle(new PlainTextConstruct(name.substring(0, name.lastIndexOf('.'))));
                    OutOfLineContent worksheets = new OutOfLineContent();
                    worksheets.setUri(file.toURI() + "#worksheets");
                    entry.setContent(worksheets);
                    entry.setService(this);
                    feed.getEntries().add(entry);
                }
            }
            return feedClass.cast(feed);
        } else if (feedClass == CellFeed.class) {
            CellFeed feed = new CellFeed();
            List<String> lines = Files.readAllLines(new File(feedUrl.getPath()).toPath(), StandardCharsets.UTF_8);
            for (int row = 0; row < lines.size(); row++) {
                String[] fields = lines.get(row).split(lines.get(row).contains("\t") ? "\t" : ",", -1);
                for (int col = 0; col < fields.length; col++) {
                    if (fields[col].length() > 0) {
                        feed.getEntries().add(new CellEntry(Cell.createFullCell(row + 1, col + 1, fields[col], toNumber(fields[col]), fields[col])));
                    }
                }
            }
            return feedClass.cast(feed);
        }
        throw new ServiceException("No such feed: " + feedUrl);
    }

    @Override
    public <E extends IEntry> E getEntry(URL entryUrl, Class<E> entryClass) throws IOException, ServiceException {
        if (entryClass == WorksheetEntry.class) {
            WorksheetEntry entry = new WorksheetEntry();
            entry.addLink("http://schemas.google.com/spreadsheets/2006#cellsfeed", ATOM, new File(entryUrl.getPath()).toURI() + "#cells");
            entry.setService(this);
            return entryClass.cast(entry);
        }
        throw new ServiceException("No such entry: " + entryUrl);
    }

    @Override
    public <E extends IEntry> E insert(URL feedUrl, E entry) throws IOException, ServiceException {
        return entry;
    }

    private static Number toNumber(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
