/*
 * Builds a row-major table from a data reader and carries a name, which toString returns in place
 * of the default form.
 */
package com.daltevex.data.source;

import com.daltevex.data.reader.DataReader;
import com.daltevex.data.table.RowMajorTableModel;

final class LipperDataSourceNamedTableModel extends RowMajorTableModel {
    final String name;

    LipperDataSourceNamedTableModel(DataReader dr, String s) {
        super(dr);
        name = s;
    }

    @Override
    public String toString() {
        return name;
    }
}
