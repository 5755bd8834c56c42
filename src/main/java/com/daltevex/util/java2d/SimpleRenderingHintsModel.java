/*
 * Keeps one mutable set of rendering hints and notifies every registered listener after each hint
 * is put.
 */
package com.daltevex.util.java2d;

import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rendering hints that views apply to their graphics and tells its listeners when one changes.
 */
public class SimpleRenderingHintsModel implements RenderingHintsModel {

  private final RenderingHints hints = new RenderingHints(null);
  private final List<RenderingHintsListener> listeners = new ArrayList<RenderingHintsListener>();

  public SimpleRenderingHintsModel() {
  }

  @Override
  public void setHint(RenderingHints.Key key, Object value) {
    hints.put(key, value);
    RenderingHintsEvent event = new RenderingHintsEvent(this, this);
    // Iterating over a copy lets a listener register another listener during the callback without
    // breaking this loop.
    for (RenderingHintsListener listener : new ArrayList<RenderingHintsListener>(listeners)) {
      listener.hintsChanged(event);
    }
  }

  @Override
  public RenderingHints getHints() {
    // Returns the live object, so changes made through it reach no listener.
    return hints;
  }

  @Override
  public void addListener(RenderingHintsListener listener) {
    listeners.add(listener);
  }
}
