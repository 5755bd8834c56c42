/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.daltevex.util.swing.export;

public interface ComponentCustomizer {
 
}
