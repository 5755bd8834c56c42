/*
 * Holds a hierarchy string split at semicolons and shows only its last part, or null when the
 * split gives no parts.
 */
package com.daltevex.data.type;

import org.apache.commons.lang.text.StrMatcher;
import org.apache.commons.lang.text.StrTokenizer;

public class HierarchyElement {

    private final String[] parts;

    public HierarchyElement(String hierarchy) {
        parts = new StrTokenizer(hierarchy, StrMatcher.charMatcher(';')).getTokenArray();
    }

    public String toString() {
        if (parts.length > 0) {
            return parts[parts.length - 1];
        } else {
            return null;
        }
    }

}
