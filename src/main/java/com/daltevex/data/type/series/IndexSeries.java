/*
 * Serves values by position from a list but takes its size from a sorted key set, so the two must
 * hold the same number of entries.
 */
package com.daltevex.data.type.series;

import java.util.List;
import java.util.SortedSet;

public final class IndexSeries implements Series {

    private SortedSet keys;
    private List values;

    @Override
    public Object get(int i) {
        return values.get(i);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
