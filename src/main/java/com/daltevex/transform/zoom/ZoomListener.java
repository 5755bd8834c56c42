/*
 * Declares a listener type for zoom events that has no methods.
 */
package com.daltevex.transform.zoom;

public interface ZoomListener {
}
