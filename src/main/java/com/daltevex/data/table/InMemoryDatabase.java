/*
 * Builds left-joined, projected copies of table models. getColumn turns a column name into a
 * Column reference. join walks each base row through an ordered list of relations, finds the
 * matching row of each related table by key, and copies the requested columns into a new
 * RowMajorTableModel. Keys are compared by their string form, and printRows writes the header and
 * the first rows of any table to standard output, tab separated.
 */
package com.daltevex.data.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * Joins table models in memory.
 */
public class InMemoryDatabase {

    /**
     * A row of the key column's table belongs to the row whose foreign key column holds the same value.
     */
    public static class Relation {
        /**
         * The table of key is the one being reached; the table of foreignKey must already have a
         * row for the current base row when this relation is processed.
         */
        final Column key;
        final Column foreignKey;

        public Relation(Column key, Column foreignKey) {
            this.key = key;
            this.foreignKey = foreignKey;
        }
    }

    public InMemoryDatabase() {
    }

    /**
     * Returns the first column whose name equals the given one, and throws
     * IllegalArgumentException when none does.
     */
    public Column getColumn(TableModel table, String name) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            if (name.equals(table.getColumnName(column))) {
                return new Column(table, column, name);
            }
        }
        throw new IllegalArgumentException("No column " + name + " in " + table);
    }

    /**
     * Left join: one row per row of the base table, the related rows found through the relations in their order
     * (a foreign key is in the base table or in a table related before), projected onto the given columns.
     */
    public TableModel join(TableModel base, Relation[] relations, Column... columns) {
        List<Map<String, Integer>> keyIndexes = new ArrayList<Map<String, Integer>>();
        for (Relation relation : relations) {
            Map<String, Integer> keyIndex = new HashMap<String, Integer>();
            // The index is filled from the last row up, so with duplicate keys the lowest row
            // wins: the key "A" at rows 0 and 3 ends up mapped to row 0.
            for (int row = relation.key.table.getRowCount() - 1; row >= 0; row--) {
                keyIndex.put(toKey(relation.key.table.getValueAt(row, relation.key.index)), row);
            }
            keyIndexes.add(keyIndex);
        }

        String[] names = new String[columns.length];
        Class[] classes = new Class[columns.length];
        for (int i = 0; i < columns.length; i++) {
            names[i] = columns[i].name;
            classes[i] = columns[i].table.getColumnClass(columns[i].index);
        }

        List<Object[]> rows = new ArrayList<Object[]>();
        for (int row = 0; row < base.getRowCount(); row++) {
            // Maps each table reached so far to its matched row. The base table is always present,
            // and a relation whose foreign-key table has no entry yet is skipped.
            Map<TableModel, Integer> rowOfTable = new HashMap<TableModel, Integer>();
            rowOfTable.put(base, row);
            for (int i = 0; i < relations.length; i++) {
                Column foreignKey = relations[i].foreignKey;
                Integer foreignRow = rowOfTable.get(foreignKey.table);
                if (foreignRow != null) {
                    Integer keyRow = keyIndexes.get(i).get(toKey(foreignKey.table.getValueAt(foreignRow, foreignKey.index)));
                    if (keyRow != null) {
                        // If the same table is reached by two relations, the later relation's row
                        // replaces the earlier one.
                        rowOfTable.put(relations[i].key.table, keyRow);
                    }
                }
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                Integer tableRow = rowOfTable.get(columns[i].table);
                // A column of a table with no matched row comes out null, as in a left join.
                values[i] = tableRow != null ? columns[i].table.getValueAt(tableRow, columns[i].index) : null;
            }
            rows.add(values);
        }
        return new RowMajorTableModel(names, classes, rows);
    }

    /**
     * The string form makes Integer 5 and "5" equal keys. null stays null, which HashMap accepts,
     * so a null foreign key matches a row whose key is null.
     */
    private static String toKey(Object value) {
        return value != null ? value.toString() : null;
    }

    /**
     * Prints the header and then at most rowCount rows; zero or a negative count prints only the
     * header.
     */
    public static void printRows(TableModel table, int rowCount) {
        StringBuilder s = new StringBuilder();
        for (int column = 0; column < table.getColumnCount(); column++) {
            s.append(column > 0 ? "\t" : "").append(table.getColumnName(column));
        }
        System.out.println(s);
        for (int row = 0; row < Math.min(rowCount, table.getRowCount()); row++) {
            s.setLength(0);
            for (int column = 0; column < table.getColumnCount(); column++) {
                s.append(column > 0 ? "\t" : "").append(table.getValueAt(row, column));
            }
            System.out.println(s);
        }
    }
}
