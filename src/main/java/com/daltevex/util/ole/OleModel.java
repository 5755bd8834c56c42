/*
 * Marker interface with no methods, implemented by SimpleOleModel.
 */
package com.daltevex.util.ole;

public interface OleModel {
}
