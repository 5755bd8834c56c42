/*
 * Excludes a row when every AND column value is greater than its bound, or else when any OR column
 * value is greater. Comparison uses Comparable.compareTo; the structure matches EqualRowExcluder.
 */
package com.daltevex.data.cleaning;

import com.daltevex.data.DataModel;

import java.util.Vector;

public class GreaterRowExcluder extends AbstractRowExcluder {
    private DataModel model;
    private Vector columns;
    private Vector values;
    private Vector orColumns;
    private Vector orValues;

    @Override
    public boolean excludes(int row) {
        boolean result = false;
        if (columns.size() > 0) {
            result = true;
            for (int i = 0; i < columns.size() && result; i++) {
                Object value = model.getValueAt(row, ((Integer) columns.elementAt(i)).intValue());
                // A condition whose cell or bound is null, or whose cell is not Comparable, is
                // skipped and leaves result true. A cell of 5 against a bound of 3 gives compareTo
                // > 0, so the result stays true.
                if (value != null && values.elementAt(i) != null && Comparable.class.isAssignableFrom(value.getClass())) {
                    result &= ((Comparable) value).compareTo(values.elementAt(i)) > 0;
                }
            }
        }
        for (int i = 0; i < orColumns.size() && !result; i++) {
            Object value = model.getValueAt(row, ((Integer) orColumns.elementAt(i)).intValue());
            // Skipped OR conditions never set the result; any single compareTo > 0 excludes the
            // row.
            if (value != null && orValues.elementAt(i) != null && Comparable.class.isAssignableFrom(value.getClass())) {
                result |= ((Comparable) value).compareTo(orValues.elementAt(i)) > 0;
            }
        }

        return result;
    }
}
