/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltevex.timing;

public class TimingHelper {
}
