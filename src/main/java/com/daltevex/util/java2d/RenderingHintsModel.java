/*
 * Read and write access to a set of rendering hints, plus change listeners.
 */
package com.daltevex.util.java2d;

import java.awt.RenderingHints;

public interface RenderingHintsModel {
  void setHint(RenderingHints.Key key, Object value);
  RenderingHints getHints();
  void addListener(RenderingHintsListener listener);
}
