/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.daltevex.data.matrix;

public class MatrixHelper {
}
