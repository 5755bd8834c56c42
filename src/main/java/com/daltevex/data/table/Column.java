package com.daltevex.data.table;

import javax.swing.table.TableModel;

/**
 * A column of a table model, under a name of its own.
 */
public class Column {
    final TableModel table;
    final int index;
    final String name;

    Column(TableModel table, int index, String name) {
        this.table = table;
        this.index = index;
        this.name = name;
    }

    /**
     * The same column under another name.
     */
    public Column(Column column, String name) {
        this(column.table, column.index, name);
    }

    @Override
    public String toString() {
        return name;
    }
}
