/*
 * Swing panel that, when it has a model, puts the model's rendering hints on the Graphics2D it
 * uses for painting itself, its children, the whole component and getGraphics. This replaces any
 * hints already on that graphics. The listener field is built to repaint this panel within 500 ms
 * of a hints change.
 */
package com.daltevex.util.java2d;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class RenderingHintsPanel extends JPanel {
  private final RenderingHintsModel model;
  private final RenderingHintsListener repaintListener = new RepaintRenderingHintsListener (this, 500);

  public RenderingHintsPanel() {
    model = null;
  }

  @Override
  protected void paintChildren(Graphics g) {
    // The cast relies on Swing handing a Graphics2D to paint methods.
    Graphics2D g2d = (Graphics2D)g;

    if (model != null) {
      g2d.setRenderingHints(model.getHints());
    }

    super.paintChildren(g2d);
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D)g;

    if (model != null) {
      g2d.setRenderingHints(model.getHints());
    }

    super.paintComponent(g2d);
  }

  @Override
  public void paint(Graphics g) {
    Graphics2D g2d = (Graphics2D) g;

    if (model != null) {
      g2d.setRenderingHints(model.getHints());
    }

    super.paint(g2d);
  }

  @Override
  public Graphics getGraphics() {
    Graphics g = super.getGraphics();
    Graphics2D g2d = (Graphics2D) g;

    if (model != null) {
      g2d.setRenderingHints(model.getHints());
    }

    return g;
  }
}
