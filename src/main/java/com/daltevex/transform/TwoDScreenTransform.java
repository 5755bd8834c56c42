/*
 * Declares the two-dimensional screen transform type, which has no methods.
 */
package com.daltevex.transform;

public interface TwoDScreenTransform {
}
