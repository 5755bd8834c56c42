/*
 * Marks a one-dimensional screen transform as mutable, adding no methods.
 */
package com.daltevex.transform;

public interface MutableOneDScreenTransform extends OneDScreenTransform {
}
