/*
 * Holds one header string per level and compares, prints and hashes the array. In equals, a null
 * entry and an empty string at the same position count as equal, so two models differ only in
 * length or in non-empty text. hashCode uses the first entry alone, and both null and "" give 0
 * there, so models that equals treats as equal still hash alike.
 */
package com.daltevex.data.header;

/**
 * Header model for multiple lines.
 *
 */
public class MultilineHeaderModel implements HeaderModel {

    private String[] headers;

    public MultilineHeaderModel(String[] headers) {
        this.headers = headers;
    }

    public String getHeader(int level) {
        return headers[level];
    }

    public int size() {
        return headers.length;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof MultilineHeaderModel) {
            final MultilineHeaderModel other = (MultilineHeaderModel) object;

            boolean equal = size() == other.size();
            for (int i = 0; equal && i < size(); i++) {
                final String first = getHeader(i);
                final String second = other.getHeader(i);
                // A null on one side matches only null or "" on the other, so {null, "A"} equals
                // {"", "A"}, but {null} does not equal {"B"}.
                equal = (first == null && second == null) ||
                        (first == null && second != null && second.equals("")) ||
                        (second == null && first != null && first.equals("")) ||
                        (first != null && second != null && first.equals(second));
            }
            return equal;
        }
        return false;
    }

    @Override
    public String toString() {
        // Null entries are skipped, but the comma depends only on position, so {"A", null} gives
        // "A," while {null, "A"} gives "A".
        String s = "";
        for (int i = 0; i < size(); i++) {
            final String header = getHeader(i);
            if (header != null) {
                s += header;
                if (i < size() - 1) {
                    s += ",";
                }
            }
        }
        return s;
    }

    @Override
    public int hashCode() {
        if (headers.length > 0 && headers[0] != null) {
            return headers[0].hashCode();
        } else {
            return 0;
        }
    }
}
