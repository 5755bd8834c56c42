/*
 * Excludes a row whose key-column values match a row already seen since the last reset. Rows are
 * wrapped so that equality and hashing use only keyColumns, then kept in a HashSet. The first
 * occurrence is recorded and kept, and each later equal row is excluded. reset creates the set, so
 * it must run before excludes.
 */
package com.daltevex.data.cleaning;

import com.daltevex.data.DataModel;
import com.daltevex.data.row.RowModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class DuplicateRowExcluder extends AbstractRowExcluder {
    private DataModel model;
    Vector keyColumns;
    private Set seen;

    @Override
    public void reset() {
        seen = new HashSet();
    }

    /**
     * A row model whose equality uses only the key columns. The first key column
     * value is also used as the hash code.
     */
    private class ComparableRowModel {
        private final RowModel row;

        public ComparableRowModel(RowModel row) {
            this.row = row;
        }

        @Override
        public boolean equals(Object o) {
            // For each key column, two undefined values count as equal, defined against undefined
            // is unequal, and two defined values compare with equals.
            if (this == o) return true;
            if (!(o instanceof ComparableRowModel)) return false;

            final ComparableRowModel comparableRowModel = (ComparableRowModel) o;

            boolean isEqual = true;
            for (Iterator it = keyColumns.iterator(); it.hasNext() && isEqual;) {
                int column = (Integer) it.next();
                if (row.isDefined(column) != comparableRowModel.row.isDefined(column)) {
                    isEqual = false;
                } else if (row.isDefined(column) && comparableRowModel.row.isDefined(column)) {
                    isEqual = row.getValue(column).equals(comparableRowModel.row.getValue(column));
                }
            }

            return isEqual;
        }

        @Override
        public int hashCode() {
            // Hashes only the first key column's value, so rows that agree there share a bucket
            // and are then separated by equals.
            return row.getValue((Integer) keyColumns.elementAt(0)).hashCode();
        }
    }

    public boolean isDuplicate(RowModel row) {
        boolean result = false;
        // With no key columns, no row is a duplicate and nothing is recorded.
        if (keyColumns.size() > 0) {
            result = true;
            // Each pass checks the same wrapper, so the first lookup decides the result. An absent
            // row is added and the loop ends with false, while a present row stays true. With key
            // column 0 holding A, B, A, the rows give false, false, true.
            for (int i = 0; i < keyColumns.size() && result; i++) {
                ComparableRowModel wrappedRow = new ComparableRowModel(row);
                boolean contained = seen.contains(wrappedRow);
                if (!contained) {
                    seen.add(wrappedRow);
                }
                result = result & contained;
            }
        }

        return result;
    }

    @Override
    public boolean excludes(int row) {
        return isDuplicate(model.getRowModel(row));
    }
}
