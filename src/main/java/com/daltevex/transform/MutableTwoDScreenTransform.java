/*
 * Marks a two-dimensional screen transform as mutable, adding no methods.
 */
package com.daltevex.transform;

public interface MutableTwoDScreenTransform extends TwoDScreenTransform {

}
