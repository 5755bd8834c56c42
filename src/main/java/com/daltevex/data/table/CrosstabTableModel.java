/*
 * Pivots a source table in two passes over its rows. The first pass gives each distinct column key
 * a result column from 1 up, in order of first appearance. The second pass builds one row array
 * per distinct row key, with the key in slot 0 and each value in its column key's slot. The rows
 * then go to setRows in first-seen order, and every value column takes the source value column's
 * class.
 */
package com.daltevex.data.table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * A pivot of a table: one row per value of the row key column (its first column), one column per value of the
 * column key column, the cells taken from the value column.
 */
public class CrosstabTableModel extends RowMajorTableModel {

    public CrosstabTableModel(TableModel source, int rowKeyColumn, int columnKeyColumn, int valueColumn) {
        // Row keys are matched with equals on the raw value, while column keys below are matched
        // by their string form, so a null column key becomes a column named "null".
        Map<Object, Object[]> rowsByKey = new LinkedHashMap<Object, Object[]>();
        Map<String, Integer> columnsByKey = new LinkedHashMap<String, Integer>();
        for (int row = 0; row < source.getRowCount(); row++) {
            String columnKey = String.valueOf(source.getValueAt(row, columnKeyColumn));
            if (!columnsByKey.containsKey(columnKey)) {
                // Slot 0 is kept for the row key, so the keys "Q1" and "Q2" get columns 1 and 2.
                columnsByKey.put(columnKey, columnsByKey.size() + 1);
            }
        }
        for (int row = 0; row < source.getRowCount(); row++) {
            Object rowKey = source.getValueAt(row, rowKeyColumn);
            Object[] values = rowsByKey.get(rowKey);
            if (values == null) {
                values = new Object[columnsByKey.size() + 1];
                values[0] = rowKey;
                rowsByKey.put(rowKey, values);
            }
            // A later source row with the same row key and column key overwrites the earlier
            // value; a cell with no source row stays null.
            values[columnsByKey.get(String.valueOf(source.getValueAt(row, columnKeyColumn)))] = source.getValueAt(row, valueColumn);
        }

        String[] names = new String[columnsByKey.size() + 1];
        Class[] classes = new Class[names.length];
        names[0] = source.getColumnName(rowKeyColumn);
        classes[0] = source.getColumnClass(rowKeyColumn);
        for (Map.Entry<String, Integer> entry : columnsByKey.entrySet()) {
            names[entry.getValue()] = entry.getKey();
            classes[entry.getValue()] = source.getColumnClass(valueColumn);
        }
        setRows(names, classes, new ArrayList<Object[]>(rowsByKey.values()));
    }
}
