/*
 * Series over a single list; get and size delegate to it, so an out-of-range index throws from
 * List.get.
 */
package com.daltevex.data.type.series;

import java.util.List;

public final class OrderedSeries implements Series {

    private List values;

    @Override
    public Object get(int i) {
        return values.get(i);
    }

    @Override
    public int size() {
        return values.size();
    }

}
