/*
 * Carries a source string with its primary and secondary codes and reports all three in toString.
 */
package com.daltevex.data.metaphone;

public class DoubleMetaphoneModel implements com.daltevex.data.metaphone.MetaphoneModel {

    public String toString() {
        // Only the string field is trimmed, and a null string prints as null instead of throwing.
        return getClass().getName() +
                "[string=" + (string == null ? null : string.trim()) +
                ",primary=" + primary +
                ",secondary=" + secondary +
                "]";
    }

    private String string;
    private String primary;
    private String secondary;

}
