/*
 * Reacts to any rendering-hints change by asking the given component to repaint within
 * repaintDelay milliseconds. The event's contents are not examined.
 */
package com.daltevex.util.java2d;

import java.awt.Component;

public class RepaintRenderingHintsListener implements RenderingHintsListener {

  private final Component component;
  private final long repaintDelay;

  public RepaintRenderingHintsListener (Component component, long repaintDelay) {
    super();

    this.component = component;
    this.repaintDelay = repaintDelay;
  }

  @Override
  public void hintsChanged(RenderingHintsEvent event) {
    component.repaint(repaintDelay);
  }
}
