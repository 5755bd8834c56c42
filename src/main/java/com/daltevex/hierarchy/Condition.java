/*
 * Marker interface with no methods.
 */
package com.daltevex.hierarchy;

public interface Condition {
}
