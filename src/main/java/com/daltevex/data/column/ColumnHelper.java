/*
 * Declares an empty class with no fields or methods.
 */
package com.daltevex.data.column;

public class ColumnHelper {
}
