/*
 * Declares an empty interface with no methods.
 */
package com.daltevex.utils;

public interface PropertyChange {
}
