/*
 * Excludes a row when every AND condition holds, meaning that the column's value equals the given
 * value; otherwise, it excludes the row when any OR condition holds. A null matches only null.
 * Column ids are resolved to indexes through findColumn when conditions are added.
 */
package com.daltevex.data.cleaning;

import com.daltevex.data.DataModel;

import java.util.Vector;

public class EqualRowExcluder extends AbstractRowExcluder {
    private final DataModel model;
    private final Vector columns;
    private final Vector values;
    private final Vector orColumns;
    private final Vector orValues;

    public EqualRowExcluder(DataModel model) {
        this.model = model;
        this.columns = new Vector();
        this.values = new Vector();
        this.orColumns = new Vector();
        this.orValues = new Vector();
    }

    @Override
    public boolean excludes(int row) {
        // With no AND conditions, the result starts false, so only the OR list can exclude the
        // row.
        boolean result = false;
        if (columns.size() > 0) {
            result = true;
            for (int i = 0; i < columns.size() && result; i++) {
                Object value = model.getValueAt(row, ((Integer) columns.elementAt(i)).intValue());
                // Uses equals only when both sides are non-null; otherwise, the condition holds
                // only when both are null.
                if (value != null && values.elementAt(i) != null) {
                    result &= value.equals(values.elementAt(i));
                } else {
                    result &= (value == null) && (values.elementAt(i) == null);
                }
            }
        }
        // OR conditions are checked only when the AND part failed. For example, with AND column 0
        // equal to "x" and a cell of "y", the AND part is false and the OR list decides.
        for (int i = 0; i < orColumns.size() && !result; i++) {
            Object value = model.getValueAt(row, ((Integer) orColumns.elementAt(i)).intValue());
            if (value != null && orValues.elementAt(i) != null) {
                result |= value.equals(orValues.elementAt(i));
            } else {
                result |= (value == null) && (orValues.elementAt(i) == null);
            }
        }

        return result;
    }

    public void addEqualCondition(Object columnId, Object value) {
        int column = model.findColumn(columnId);
        // Ids that findColumn reports as -1 are dropped, so the columns and values lists stay
        // aligned by index.
        if (column != -1) {
            columns.addElement(new Integer(column));
            values.addElement(value);
        }
    }
}
