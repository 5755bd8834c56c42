/*
 * Loads a table from a Google spreadsheet chosen by its title, using the gdata client. Credentials
 * and title come either from the constructor or from the username, password and spreadsheet
 * attributes of a saved element. getTableModel logs in on each call, fetches the user's private
 * spreadsheet feed and wraps the matching spreadsheet's default worksheet in a
 * SpreadsheetServiceTableModel. listSpreadsheetTitles runs the same login and feed query to return
 * the titles that can be chosen.
 */
package com.daltevex.data.source;

import com.google.gdata.client.spreadsheet.SpreadsheetService;
import com.google.gdata.data.spreadsheet.SpreadsheetEntry;
import com.google.gdata.data.spreadsheet.SpreadsheetFeed;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;
import com.daltevex.data.table.SpreadsheetServiceTableModel;
import com.daltevex.util.logging.Logging;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.TableModel;

import nu.xom.Element;

public class GoogleSpreadsheetDataSource extends AbstractDataSource {

    private final String username;
    private final String password;
    private final String spreadsheetTitle;

    public GoogleSpreadsheetDataSource(final String username, final String password, final String spreadsheetTitle) {
        this.username = username;
        this.password = password;
        this.spreadsheetTitle = spreadsheetTitle;
    }

    /**
     * Attributes missing from the element leave the matching field null.
     */
    public GoogleSpreadsheetDataSource(final Element element) {
        this.username = element.getAttributeValue("username");
        this.password = element.getAttributeValue("password");
        this.spreadsheetTitle = element.getAttributeValue("spreadsheet");
    }

    /**
     * Titles are matched exactly and case-sensitively, and the first one in feed order is taken
     * when several share a title. Returns null when nothing matches or when login or the feed
     * request fails; those two errors are reported through Logging against component, while
     * IOException reaches the caller.
     */
    @Override
    public TableModel getTableModel(final Component component) throws IOException {
        SpreadsheetService service = new SpreadsheetService("example-data");
        try {
            service.setUserCredentials(username, password);

            SpreadsheetFeed feed
                    = service.getFeed(new URL("https://spreadsheets.google.com/feeds/spreadsheets/private/full"),
                    SpreadsheetFeed.class);
            final List spreadsheets = feed.getEntries();
            for (int i=0; i < spreadsheets.size(); i++) {
                final SpreadsheetEntry spreadsheet = (SpreadsheetEntry) spreadsheets.get(i);
                // A null spreadsheetTitle never equals a title, so such a source always yields
                // null.
                if (spreadsheet.getTitle().getPlainText().equals(spreadsheetTitle)) {
                    URL worksheetUrl = spreadsheet.getDefaultWorksheet().getCellFeedUrl();
                    return new SpreadsheetServiceTableModel(service, worksheetUrl);
                }
            }

        } catch (AuthenticationException e) {
            Logging.getInstance().handleComponentException(component, e);
        } catch (ServiceException e) {
            Logging.getInstance().handleComponentException(component, e);
        }

        return null;
    }

    /**
     * Unlike getTableModel, login and service errors propagate to the caller here. Titles come in
     * feed order with duplicates kept, so a title listed twice loads only its first spreadsheet
     * through getTableModel.
     */
    public static List listSpreadsheetTitles(String username, String password) throws IOException, ServiceException {
        final List spreadsheetTitles = new ArrayList();

        SpreadsheetService service = new SpreadsheetService("example-data");
        service.setUserCredentials(username, password);

        SpreadsheetFeed feed
                = service.getFeed(new URL("https://spreadsheets.google.com/feeds/spreadsheets/private/full"),
                SpreadsheetFeed.class);
        final List spreadsheets = feed.getEntries();
        for (int i=0; i < spreadsheets.size(); i++) {
            final SpreadsheetEntry spreadsheet = (SpreadsheetEntry) spreadsheets.get(i);
            spreadsheetTitles.add(spreadsheet.getTitle().getPlainText());
        }

        return spreadsheetTitles;
    }

    /**
     * Manual check that shows the loaded table in a window. ServiceException never reaches this
     * catch, because getTableModel handles it.
     */
    public static void main(String[] args) {
        try {
            final TableModel tm = new GoogleSpreadsheetDataSource("user@mail.example", "PASSWORD", "docking").getTableModel(null);

            System.err.println(tm);

            final JFrame frame = new JFrame("Quotes");
            frame.setSize(800, 600);
            frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
            final JPanel panel = new JPanel(new BorderLayout());
            panel.setBorder(BorderFactory
                    .createEmptyBorder(10, 10, 10, 10));
            final JTable t = new JTable(tm);
            // With auto-resize off, columns keep their natural width and the table scrolls
            // horizontally inside the JScrollPane.
            t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            panel.add(new JScrollPane(t), BorderLayout.CENTER);
            frame.getContentPane().setLayout(new BorderLayout());
            frame.getContentPane().add(panel, BorderLayout.CENTER);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            frame.toFront();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
