/*
 * Supplies shared DataModel behavior on top of the counting and naming methods that subclasses
 * implement. Name lookup scans column names in order, the locale variant retries that lookup with
 * suffixes, and row and column views are built as wrappers around this model.
 */
package com.daltevex.data;

import com.daltevex.data.column.ColumnModel;
import com.daltevex.data.column.DataModelColumnModel;
import com.daltevex.data.row.DataModelRowModel;
import com.daltevex.data.row.RowModel;
import com.daltevex.resources.LocaleHelper;

import java.util.Enumeration;
import java.util.Locale;

/**
 * A base class for implementaions of a <code>DataModel</code>
 */
public abstract class AbstractDataModel implements DataModel {

    /** {@inheritDoc} */
    public int findColumn(Object name) {
        int result = -1;
        for (int i = 0; i < getColumnCount(); i++) {
            Object o = getColumnName(i);
            if (o != null) {
                // Two strings match after trimming both sides, so a header "Age " is found by "
                // Age". Any other pair uses equals, and null column names are skipped.
                if (o instanceof String && name instanceof String) {
                    if (((String) o).trim().equals(((String) name).trim())) {
                        result = i;
                        break;
                    }
                } else {
                    if (o.equals(name)) {
                        result = i;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /** {@inheritDoc} */
    public int findColumn(Object name, Locale locale) {
        // Each suffix is appended to the name in enumeration order, and the first index found
        // wins. The concatenation turns a non-string name into its string form.
        for(final Enumeration enumeration = LocaleHelper.getSuffixes(locale); enumeration.hasMoreElements();) {
            final String s = (String)enumeration.nextElement();
            final int i = findColumn(name + s);
            if(i >= 0) {
                return i;
            }
        }

        return -1;
    }

    /** {@inheritDoc} */
    public RowModel getRowModel(int row) {
        return new DataModelRowModel(this, row);
    }

    /** {@inheritDoc} */
    public ColumnModel getColumnModel(int column) {
        return column >= 0 ? new DataModelColumnModel(this, column) : null;
    }

    /** {@inheritDoc} */
    public String toString() {
        return getClass().getName() + "[columnCount=" + getColumnCount() + ",rowCount=" + getRowCount() + "]";
    }

}
