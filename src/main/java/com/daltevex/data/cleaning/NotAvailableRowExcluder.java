/*
 * Excludes a row when every AND column lacks a value, or else when any OR column lacks one, as
 * reported by DataModel.hasValue.
 */
package com.daltevex.data.cleaning;

import com.daltevex.data.DataModel;

import java.util.Vector;

public class NotAvailableRowExcluder extends AbstractRowExcluder {
    private final DataModel model;
    private final Vector columns;
    private final Vector orColumns;

    public NotAvailableRowExcluder(DataModel model) {
        this.model = model;
        this.columns = new Vector();
        this.orColumns = new Vector();
    }

    @Override
    public boolean excludes(int row) {
        boolean result = false;
        // With no AND columns, the result starts false, so only the OR list can exclude.
        if (columns.size() > 0) {
            result = true;
            for (int i = 0; i < columns.size() && result; i++) {
                result &= !model.hasValue(row, ((Integer) columns.elementAt(i)).intValue());
            }
        }
        for (int i = 0; i < orColumns.size() && !result; i++) {
            result |= !model.hasValue(row, ((Integer) orColumns.elementAt(i)).intValue());
        }

        return result;
    }

    public void addColumn(Object columnId) {
        int column = model.findColumn(columnId);
        // Unknown column ids, for which findColumn returns -1, are ignored.
        if (column != -1) {
            columns.addElement(new Integer(column));
        }
    }
}
