/*
 * Declares a class whose private constructor blocks creating instances outside it.
 */
package com.daltevex.util.math.histogram;

public class Array {
    private Array() { }
}
