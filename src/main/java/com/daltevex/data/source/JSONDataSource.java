/*
 * Parses the whole input as one UTF-8 JSON array, then builds the table in two passes over it. The
 * first pass collects the union of all objects' keys, in first-seen order, as column names. The
 * second fills one row per object in that column order.
 */
package com.daltevex.data.source;

import com.daltevex.data.table.RowMajorTableModel;

import java.awt.Component;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.table.TableModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON Data Source: an array of objects, one row per object and one column per key.
 */
public class JSONDataSource extends FileURLDataSource {

    public JSONDataSource(File file) {
        super(file);
    }

    public JSONDataSource(URL url) {
        super(url);
    }

    @Override
    public TableModel getTableModel(Component c) throws IOException {
        BufferedInputStream in = openBufferedStream(getSizedComponent(c));
        JSONArray array;
        try {
            array = new JSONArray(new JSONTokener(new InputStreamReader(in, "UTF-8")));
        } catch (JSONException e) {
            // A parse error is rethrown as an IOException with the original as cause, and the
            // finally block still closes the stream.
            throw new IOException("Cannot read " + getDisplayName(), e);
        } finally {
            in.close();
        }

        Set<String> names = new LinkedHashSet<String>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws a JSONException if an element is not an object.
            names.addAll(array.getJSONObject(i).keySet());
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Object[] values = new Object[names.size()];
            int column = 0;
            for (String name : names) {
                // opt gives null for a key this object lacks, so [{"a":1},{"b":2}] yields columns
                // a, b and rows [1, null] and [null, 2].
                Object value = object.opt(name);
                if (value == JSONObject.NULL) {
                    value = null;
                } else if (value instanceof JSONObject || value instanceof JSONArray) {
                    // Nested objects and arrays are stored as their JSON text.
                    value = value.toString();
                }
                values[column++] = value;
            }
            rows.add(values);
        }
        // No column classes are passed, so RowMajorTableModel decides the column types.
        return new RowMajorTableModel(names.toArray(new String[names.size()]), null, rows);
    }
}
