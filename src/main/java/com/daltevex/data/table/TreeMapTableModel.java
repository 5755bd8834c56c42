/*
 * Wraps a nested table model and, when its rows carry hierarchy level columns, puts a Path column
 * and a Name column in front of the leading named columns. The constructor scans all the data
 * once. The getters then shift the column index by two, so 0 and 1 reach the derived columns and
 * every later index passes through to the nested model.
 */
package com.daltevex.data.table;

import javax.swing.table.AbstractTableModel;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

public class TreeMapTableModel extends AbstractTableModel {

    private TableModel model;
    private final int nameColumnCount;
    private boolean hasHierarchy;
    private List paths;
    private final List names = new ArrayList();

    public TreeMapTableModel(TableModel model) {
        this.model = model;
        paths = new ArrayList();

        // Count name columns
        int nameColumnCount = 0;
        // Counting stops at the first null or empty name, so named columns after it are never
        // exposed. That unnamed column is also skipped as a separator, because level columns start
        // one past it.
        for (int column = 0; column < model.getColumnCount(); column++) {
            String columnName = model.getColumnName(column);
            if (columnName == null || columnName.equals("")) {
                break;
            }
            nameColumnCount++;
        }
        this.nameColumnCount = nameColumnCount;

        for (int row = 0; row < model.getRowCount(); row++) {
            // Count hierarchy level columns
            int hierarchyLevelCount = model.getColumnCount() - nameColumnCount - 1;
            for (int level = 0; level < hierarchyLevelCount; level++) {
                Object levelNameObject = model.getValueAt(row, nameColumnCount + 1 + level);
                if (levelNameObject == null) {
                    hierarchyLevelCount = level;
                    break;
                }
            }

            if (hierarchyLevelCount > 0) {
                hasHierarchy = true;

                // Paths
                String[] path = new String[hierarchyLevelCount - 1];

                // add hierarchy to paths
                for (int level = 0; level < hierarchyLevelCount - 1; level++) {
                    path[level] = model.getValueAt(row, nameColumnCount + 1 + level).toString().trim();
                }

                final Object name = model.getValueAt(row, nameColumnCount + hierarchyLevelCount);
                if (name != null) {
                    names.add(name.toString());
                } else {
                    names.add(null);
                }

                paths.add(path);
            } else {
                names.add(null);
                paths.add(new String[0]);
            }
        }
    }

    /**
     * Tells whether the nested model contains at least 1 unnamed column.
     * @param model nested model.
     * @return true if a column of the nested model has no name.
     */
    public static boolean hasUnnamedColumn(TableModel model) {
        for (int column = 0; column < model.getColumnCount(); column++) {
            String columnName = model.getColumnName(column);
            if (columnName == null || columnName.equals("")) {
                return true;
            }
        }

        return false;
    }


    public Class getColumnClass(int column) {
        if (hasHierarchy) {
            // Shifting by two maps column 0 to -2 (Path) and column 1 to -1 (Name), and column 2
            // reaches nested column 0.
            column -= 2;
        }

        switch (column) {
            case -1:
                return String.class;
            case -2:
                return String[].class;
            default:
                return model.getColumnClass(column);
        }
    }

    public int getColumnCount() {
        return (hasHierarchy ? 2 : 0) + nameColumnCount;
    }

    public String getColumnName(int column) {
        if (hasHierarchy) {
            column -= 2;
        }

        switch (column) {
            case -1:
                return "Name";
            case -2:
                return "Path";
            default:
                return model.getColumnName(column);
        }
    }

    public int getRowCount() {
        return model.getRowCount();
    }

    public Object getValueAt(int row, int column) {
        if (hasHierarchy) {
            column -= 2;
        }

        switch (column) {
            case -1:
                return names.get(row);
            case -2:
                return paths.get(row);
            default:
                return model.getValueAt(row, column);
        }
    }

}
