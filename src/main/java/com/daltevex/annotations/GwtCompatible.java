/*
 * Marker annotation with no elements, kept in class files by default retention and not visible at
 * runtime.
 */
package com.daltevex.annotations;

public @interface GwtCompatible {
}
