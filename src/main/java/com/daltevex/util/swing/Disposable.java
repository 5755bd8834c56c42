/*
 * Declares an empty public interface that requires no methods of implementers.
 */
package com.daltevex.util.swing;

public interface Disposable {
}
