/*
 * Declares a listener interface that so far declares no methods.
 */
package com.daltevex.util.rubberband.v2;

public interface RubberbandListener {
}
