/*
 * Declares an empty public interface with no methods.
 */
package com.daltevex.util.awt;

public interface ComponentFactory {
}
