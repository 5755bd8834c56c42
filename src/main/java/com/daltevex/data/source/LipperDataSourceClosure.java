package com.daltevex.data.source;

import com.daltevex.data.reader.DataReader;
import com.daltevex.data.table.RowMajorTableModel;

final class LipperDataSourceClosure extends RowMajorTableModel {
    final String name;

    LipperDataSourceClosure(DataReader dr, String s) {
        super(dr);
        name = s;
    }

    @Override
    public String toString() {
        return name;
    }
}
