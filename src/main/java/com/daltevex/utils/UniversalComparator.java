/*
 * Orders any two objects, including nulls. Nulls come first. Objects of the same class compare
 * through compareTo, or through their strings if they are not Comparable. Numbers of different
 * classes compare by double value, and any other mixed pair compares by its strings.
 */
package com.daltevex.utils;

import java.util.Comparator;

/**
 * This comparator can compare object of the same type, different types and null.
 *
 */
public class UniversalComparator implements Comparator {
    public int compare(Object value1, Object value2) {
        // A null sorts before any non-null value, and two nulls are equal.
        if (value1 == null || value2 == null) {
            if (value1 != null) {
                return 1;
            } else if (value2 != null) {
                return -1;
            } else {
                return 0;
            }
        }

        // Requires the exact same class, so Integer and Long fall through to the numeric branch.
        if (value2.getClass().equals(value1.getClass())) {
            if (value1 instanceof Comparable) {
                return ((Comparable) value1).compareTo(value2);
            } else {
                return value1.toString().compareTo(value2.toString());
            }
        }

        if (value2 instanceof Number && value1 instanceof Number) {
            Number n1 = (Number) value1;
            Number n2 = (Number) value2;

            // Integer 3 against Double 2.5 compares 3.0 with 2.5 and returns 1; NaN fails both
            // tests and returns 0.
            if (n1.doubleValue() < n2.doubleValue()) {
                return -1;
            } else if (n1.doubleValue() > n2.doubleValue()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            // The string "10" against Integer 9 compares "10" with "9" and returns a negative
            // value.
            return value1.toString().compareTo(value2.toString());
        }
    }
}
