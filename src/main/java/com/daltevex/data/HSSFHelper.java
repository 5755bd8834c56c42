/*
 * Declares an empty helper class with no fields or methods.
 */
package com.daltevex.data;

public class HSSFHelper {
}
