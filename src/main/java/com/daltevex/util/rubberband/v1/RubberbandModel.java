/*
 * Declares a model interface with no methods, implemented by SimpleRubberbandModel.
 */
package com.daltevex.util.rubberband.v1;

public interface RubberbandModel {
}
