/*
 * Lists the file entries of a zip stream as table rows with eleven fixed columns. The constructor
 * receives the entry already read from the stream, records it, and keeps calling getNextEntry
 * until the stream is exhausted, which leaves the stream at its end. Each entry is stored together
 * with a path array built from its name at the same index. getValueAt derives every other column
 * from the ZipEntry on demand.
 */
package com.daltevex.data.table;

import javax.swing.table.AbstractTableModel;
import com.daltevex.util.file.FileHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

public class ZipTableModel extends AbstractTableModel {

    private final List entries = new ArrayList();
    private final List paths = new ArrayList();

    public ZipTableModel(ZipInputStream zipInputStream, ZipEntry zipEntry) {
        try {
            if (zipEntry != null) {
                do {
                    // Directory entries are skipped, so only files become rows.
                    if (!zipEntry.isDirectory()) {
                        // Entry
                        entries.add(zipEntry);

                        // Path elements
                        String[] pathElements = new StrTokenizer(zipEntry.getName(), StrMatcher.charSetMatcher("\\/")).getTokenArray();
                        // The path keeps every token of the entry name except the last one.
                        String[] paths = new String[pathElements.length - 1];
                        for (int i = 0; i < pathElements.length - 1; i++) {
                            paths[i] = pathElements[i];
                        }

                        this.paths.add(paths);
                    }
                } while ((zipEntry = zipInputStream.getNextEntry()) != null);
            }
        } catch (IOException e) {
            // A read failure is only printed, and the entries read before it stay in the model.
            e.printStackTrace();
        }
    }

    public int getRowCount() {
        return entries.size();
    }

    public int getColumnCount() {
        // Must match the cases handled in getValueAt, getColumnName and getColumnClass, which
        // cover 0 to 10.
        return 11;
    }

    public Object getValueAt(int row, int column) {
        ZipEntry zipEntry = (ZipEntry) entries.get(row);

        switch (column) {
            case 0:
                // Uses the same index as entries, because both lists are filled together.
                return paths.get(row); // Path
            case 1:
                return FileHelper.getFileName(zipEntry.getName()); // Name
            case 2:
                return FileHelper.getFileExtension(zipEntry.getName()); // Type
            case 3:
                return new Date(zipEntry.getTime()); // Modified
            case 4:
                return zipEntry.getSize(); // Size
            case 5:
                // Percentage saved by compression: size 1000 packed to 250 gives 750 / 10 = 75.0.
                // A size of zero gives a non-finite result, and ZipEntry reports -1 for sizes it
                // does not know.
                return (zipEntry.getSize() - zipEntry.getCompressedSize()) / (zipEntry.getSize() / 100d); // Ratio
            case 6:
                return zipEntry.getCompressedSize(); // Packed
            case 7:
                return zipEntry.getCrc(); // CRC
            case 8:
                return FileHelper.getDirectory(zipEntry.getName()); // Directory
            case 9:
                return zipEntry.getMethod(); // Method
            case 10:
                return zipEntry.getComment();
            default:
                return null;
        }
    }

    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Path";
            case 1:
                return "Name";
            case 2:
                return "Type";
            case 3:
                return "Modified";
            case 4:
                return "Size";
            case 5:
                return "Ratio";
            case 6:
                return "Packed";
            case 7:
                return "CRC";
            case 8:
                return "Directory";
            case 9:
                return "Method";
            case 10:
                return "Comment";
            default:
                return null;
        }
    }

    public Class getColumnClass(int column) {
        // The boxed results of getValueAt match these classes: the long getters yield Long and
        // getMethod yields Integer.
        switch (column) {
            case 0:
                return String[].class;
            case 1:
                return String.class;
            case 2:
                return String.class;
            case 3:
                return Date.class;
            case 4:
                return Long.class;
            case 5:
                return Double.class;
            case 6:
                return Long.class;
            case 7:
                return Long.class;
            case 8:
                return String.class;
            case 9:
                return Integer.class;
            case 10:
                return String.class;
            default:
                return null;
        }
    }

}
