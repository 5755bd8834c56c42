/*
 * Marker annotation with no elements; default retention keeps it in class files but not at
 * runtime.
 */
package com.daltevex.annotations;

public @interface GwtIncompatible {
}
