/*
 * Holds a fixed-length row of values with a parallel per-slot validity flag. It is built from a
 * comma-separated string, printed back as one, and written or read through Externalizable in a
 * versioned binary layout.
 */
package com.daltevex.data.array;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.StringTokenizer;

public class SimpleArrayModel implements ArrayModel, Externalizable {
    static final long serialVersionUID = 3240936955671106933L;

    private Object[] values;
    private boolean[] valid;

    /**
     * Needed by Externalizable; both arrays stay null until readExternal fills them.
     */
    public SimpleArrayModel() {
        
    }

    public SimpleArrayModel(String s) {
        // StringTokenizer skips empty tokens, so " a ,,b" gives two entries, "a" and "b", each
        // trimmed and marked valid.
        StringTokenizer tokenizer = new StringTokenizer(s, ",");
        int n = tokenizer.countTokens();
        values = new Object[n];
        valid = new boolean[n];
        for (int i = 0; i < n; i++) {
            values[i] = tokenizer.nextToken().trim();
            valid[i] = true;
        }
    }

    public Object getElement(int field) {
        return values[field];
    }

    public boolean isValid(int field) {
        return valid[field];
    }

    public int size() {
        return values.length;
    }

    @Override
    public String toString() {
        // Joins elements with bare commas, so values "a" and "b" print as "a,b".
        String s = "";
        for (int i = 0; i < size(); i++) {
            s += getElement(i).toString();
            if (i + 1 < size()) {
                s += ",";
            }
        }
        return s;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Layout is the marker 10000, the count, every validity flag, then the objects of valid
        // slots only; readExternal reads in the same order.
        out.writeInt(10000);
        out.writeInt(values.length);
        for (int i = 0; i < size(); i++) {
            out.writeBoolean(isValid(i));
        }
        for (int i = 0; i < size(); i++) {
            if (isValid(i)) {
                out.writeObject(getElement(i));
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int serialVersion = in.readInt();
        // For any other leading int nothing more is read and both arrays keep their previous
        // contents.
        if (serialVersion == 10000) {
            int n = in.readInt();
            valid = new boolean[n];
            values = new Object[n];
            for (int i = 0; i < n; i++) {
                valid[i] = in.readBoolean();
            }
            for (int i = 0; i < n; i++) {
                // Invalid slots stay null because writeExternal wrote no object for them.
                if (isValid(i)) {
                    values[i] = in.readObject();
                }
            }
        }
    }
}
