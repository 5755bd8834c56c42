/*
 * Declares a histogram interface that has no methods of its own.
 */
package com.daltevex.math.stat;

public interface Histogram {
}
