/*
 * Lists the files found below the directory named by the element's path attribute, one table row
 * each. getTableModel checks the directory, then addFiles walks it depth-first, sharing one list
 * of subdirectory names from the root to the current directory. Each file row records that list as
 * an array, with the file's name, extension, modification date, length and parent path. isAncestor
 * skips subdirectories whose canonical form is the current directory or one of its parents, so a
 * link back up the tree is not followed into endless recursion.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.RowMajorTableModel;
import com.daltevex.util.file.FileHelper;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.TableModel;

import nu.xom.Element;

/**
 * The files below a directory (attribute path), one row per file, like the entries of a zip file.
 */
public class DirectoryDataSource extends AbstractDataSource {
    private static final String[] COLUMN_NAMES = {"Path", "Name", "Type", "Modified", "Size", "Directory"};
    private static final Class[] COLUMN_CLASSES = {String[].class, String.class, String.class, Date.class, Long.class, String.class};

    private final File directory;

    public DirectoryDataSource(final Element element) {
        directory = new File(element.getAttributeValue("path"));
    }

    @Override
    public TableModel getTableModel(Component parent) throws IOException {
        if (!directory.isDirectory()) {
            throw new IOException("Not a directory: " + directory);
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        addFiles(directory, new ArrayList<String>(), rows);
        return new RowMajorTableModel(COLUMN_NAMES, COLUMN_CLASSES, rows);
    }

    private static void addFiles(File dir, List<String> path, List<Object[]> rows) {
        File[] files = dir.listFiles();
        // listFiles gives null when the directory cannot be read, and that directory then adds no
        // rows.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (isAncestor(dir, f)) {
                    continue;
                }
                path.add(f.getName());
                addFiles(f, path, rows);
                // Dropping the name after the recursion restores the path for the next sibling.
                path.remove(path.size() - 1);
            } else {
                // The path is copied to an array, so the row keeps it after the list changes; e.g.
                // x.txt in a/b gives {"a","b"}.
                rows.add(new Object[]{path.toArray(new String[path.size()]), f.getName(), FileHelper.getFileExtension(f),
                        new Date(f.lastModified()), f.length(), dir.getPath()});
            }
        }
    }

    private static boolean isAncestor(File dir, File f) {
        try {
            File target = f.getCanonicalFile();
            for (File d = dir; d != null; d = d.getParentFile()) {
                if (d.getCanonicalFile().equals(target)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // A path that cannot be resolved is not treated as an ancestor, so it is still
            // descended into.
            return false;
        }
        return false;
    }
}
