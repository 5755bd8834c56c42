/*
 * Declares an empty class with no fields or methods.
 */
package com.daltevex.soom.lens.coordinate;

public class CoordinateAxisHelper {
}
