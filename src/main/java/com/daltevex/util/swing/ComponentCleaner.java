/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.daltevex.util.swing;

public class ComponentCleaner {
}
