/*
 * Declares a public class in this package with no fields, constructors or methods.
 */
package com.daltevex.data.source;

public class SupportedFileTypes {
}
