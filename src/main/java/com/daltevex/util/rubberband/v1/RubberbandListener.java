/*
 * Declares a listener interface that so far declares no methods.
 */
package com.daltevex.util.rubberband.v1;

public interface RubberbandListener {
}
