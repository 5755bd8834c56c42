/*
 * Growable series backed by an ArrayList, recording a Class for its elements although add accepts
 * any object. toString joins values with ';' and no trailing separator: values 1.0 and 2.5 give
 * "1.0;2.5". This is the form the DoubleSeries text constructor splits.
 */
package com.daltevex.data.type.series;

import java.util.ArrayList;
import java.util.List;

public class SimpleSeries implements Series {

    protected List values;
    protected Class type;

    public SimpleSeries(Class type) {
        this.type = type;
        this.values = new ArrayList();
    }

    public void add(Object value) {
        values.add(value);
    }

    @Override
    public Object get(int i) {
        return values.get(i);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < size(); i++) {
            buf.append(get(i));
            // Only the last element is left without a separator.
            if (i < size() - 1) {
                buf.append(";");
            }
        }
        return buf.toString();
    }
}
