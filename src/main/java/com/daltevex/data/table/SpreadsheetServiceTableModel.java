/*
 * Presents a spreadsheet cell feed, fetched through the given service, as a Swing table in which
 * the topmost row of the loaded cells supplies the column names. loadFeed indexes every cell entry
 * by its (column, row) point and grows a bounding rectangle around the points. Row count, column
 * count and all cell lookups are measured from that rectangle's corner. Column classes are then
 * inferred from the loaded values, and getValueAt depends on them to convert a cell. Edits are
 * inserted into the remote feed and merged into the same index and bounds.
 */
package com.daltevex.data.table;

import javax.swing.table.AbstractTableModel;
import com.google.gdata.client.spreadsheet.SpreadsheetService;
import com.google.gdata.data.spreadsheet.Cell;
import com.google.gdata.data.spreadsheet.CellEntry;
import com.google.gdata.data.spreadsheet.CellFeed;
import com.google.gdata.util.ServiceException;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public class SpreadsheetServiceTableModel extends AbstractTableModel {
    private com.google.gdata.client.spreadsheet.SpreadsheetService service;
    private java.net.URL feedUrl;
    private java.util.List columnClasses;
    
    /**
     * Maps Point(column, row) in sheet coordinates to its cell entry; only expandBounds fills it.
     */
    private java.util.Map cellEntries = new java.util.HashMap();

    /**
     * Smallest rectangle around all loaded cell points, with x and y as the first column and row;
     * width and height are spans, not counts.
     */
    private Rectangle bounds;

    public SpreadsheetServiceTableModel(SpreadsheetService service, URL feedUrl) {
        this.service = service;
        this.feedUrl = feedUrl;
        loadFeed(fetchFeed());
    }

    /**
     * Returns null when the request fails, after printing the error, and loadFeed then builds an
     * empty table.
     */
    private CellFeed fetchFeed() {
        try {
            return service.getFeed(feedUrl, CellFeed.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void loadFeed(CellFeed spreadsheetFeed) {

        cellEntries.clear();

        Rectangle oldBounds = bounds;
        Rectangle newBounds = null;

        if (spreadsheetFeed != null) {
            for (Iterator iterator = spreadsheetFeed.getEntries().iterator(); iterator.hasNext();) {
                CellEntry cellEntry = (CellEntry) iterator.next();
                newBounds = expandBounds(cellEntry, newBounds);
            }
        }

        if (newBounds == null) {
            // no cells, no columns: a negative width, which the first added cell replaces
            newBounds = new Rectangle(0, 0, -1, 0);
        }
        bounds = newBounds;

        // Every column starts as Object so that getValueAt, which is called below during
        // inference, returns a cell's numeric value where it has one and its text otherwise.
        columnClasses = new ArrayList();
        for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
            columnClasses.add(Object.class);
        }
        if (getRowCount() > 0) {
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                // The first non-null value sets the class. With cells 3, 4 and x, the first two
                // give the numeric value's class, but x comes back as a String, so the second loop
                // resets the column to Object and the final loop then turns it into String.
                Class columnClass = getColumnClass(columnIndex);
                for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                    Object value = getValueAt(rowIndex, columnIndex);
                    if (value != null) {
                        columnClass = value.getClass();
                        break;
                    }
                }

                // Check if the column has more than one type. In this case, return a String column class.
                for (int rowIndex = 0; rowIndex < getRowCount(); rowIndex++) {
                    Object value = getValueAt(rowIndex, columnIndex);
                    if ((value != null) && (value.getClass() != columnClass)) {
                        columnClass = Object.class;
                        break;
                    }
                }
                columnClasses.set(columnIndex, columnClass);
            }

            // Replace Object.class by String.class, if there is no value in the column
            for (int columnIndex = 0; columnIndex < getColumnCount(); columnIndex++) {
                // A column with no values or with mixed classes ends as String, so getValueAt
                // returns the plain text of its cells.
                Class columnClass = getColumnClass(columnIndex);
                if (columnClass == Object.class) {
                    columnClasses.set(columnIndex, String.class);
                }
            }
        }

        fireTableDataChanged();

        // A structure event is only sent on the first load or when the row or column span changed;
        // otherwise the data event above is enough.
        if (oldBounds == null || oldBounds.width != newBounds.width || oldBounds.height != newBounds.height) {
            fireTableStructureChanged();
        }
    }


    public Class getColumnClass(int columnIndex) {
        return (Class) columnClasses.get(columnIndex);
    }

    public String getColumnName(int columnIndex) {
        CellEntry zeroColumnEntry = getCellEntry(0, columnIndex);
        if (zeroColumnEntry == null) {
            return null;
        }
        return zeroColumnEntry.getCell().getValue();
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Table row 0 lies below the header row and sheet indices start at 1, hence the +2 and +1.
        // aValue must be non-null because toString is called on it.
        CellEntry cellEntry = insertCell(rowIndex + 2, columnIndex + 1, aValue.toString());

        if (cellEntry == null) {
            throw new IllegalStateException("Cell value could not be stored");
        }
        // expandBounds grows bounds in place and indexes the returned entry, so getValueAt sees
        // the new value at once.
        bounds = expandBounds(cellEntry, bounds);

        fireTableDataChanged();
    }

    public int getRowCount() {
        // Height is the last row minus the first row, which equals the number of data rows once
        // the header row is left out: cells in rows 1 to 5 give 4.
        return bounds.height;
    }

    public int getColumnCount() {
        // the bounds span from the first to the last column index, so they hold width + 1 columns
        return bounds.width + 1;
    }

    public CellEntry getCellEntry(int rowIndex, int columnIndex) {
        // Row 0 here is the header row; getValueAt and isCellEditable pass rowIndex + 1.
        return (CellEntry) cellEntries.get(new Point(bounds.x + columnIndex, bounds.y + rowIndex));
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        CellEntry cellEntry = getCellEntry(rowIndex + 1, columnIndex);
        if (cellEntry == null) {
            return null;
        }

        Cell cell = cellEntry.getCell();

        Class columnClass = getColumnClass(columnIndex);

        if (columnClass == String.class) {
            return cell.getValue();
        }

        // Non-String columns prefer the numeric value and fall back to the text for cells that
        // have none.
        if (cell.getNumericValue() != null) {
            return cell.getNumericValue();
        }

        return cell.getValue();
    }

    /**
     * Mutates and returns the given rectangle, or creates a zero-size one at the first point. It
     * also records the entry in cellEntries under the same point.
     */
    private Rectangle expandBounds(CellEntry cellEntry, Rectangle bounds) {
        int rowIndex = cellEntry.getCell().getRow();
        int columnIndex = cellEntry.getCell().getCol();

        Point point = new Point(columnIndex, rowIndex);

        if (bounds != null) {
            bounds.add(point);
        } else {
            bounds = new Rectangle(point);
        }

        cellEntries.put(point, cellEntry);

        return bounds;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        CellEntry cellEntry = getCellEntry(rowIndex + 1, columnIndex);
        if (cellEntry == null) {
            // An empty cell can always be written because setValueAt inserts a new entry; an
            // existing cell needs an edit link.
            return true;
        }

        return cellEntry.getEditLink() != null;
    }


    /**
     * Returns null when the insert fails, and setValueAt turns that into an IllegalStateException.
     */
    private CellEntry insertCell(int row, int col, String inputValue) {
        try {
            CellEntry newEntry = new CellEntry(row, col, inputValue);
            return service.insert(feedUrl, newEntry);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }
        return null;
    }

}
