/*
 * Base icon that paints a component clipped to a selection area computed by subclasses, sized to
 * the whole component. The area is computed in the constructor; when SwingDragImages.bufferImages
 * is set, the selection is then painted once into an ARGB image that paintIcon reuses, otherwise
 * it is painted live on each call.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JComponent;

abstract class SwingDragImages$SelectionIcon implements Icon {
  private Image image;
  protected Area selectionArea;
  protected JComponent component;

  protected SwingDragImages$SelectionIcon(JComponent component) {
    this.component = component;
    // Calls an overridable method during construction, so subclass fields are not yet initialized
    // when it runs.
    this.selectionArea = computeSelectionArea(component);
    if (SwingDragImages.bufferImages) {
      image = new BufferedImage(getIconWidth(), getIconHeight(), BufferedImage.TYPE_INT_ARGB);
      paintSelection(image.getGraphics(), 0, 0);
    }
  }

  /**
   * Default for subclasses that draw without a selection clip, such as the color swatch.
   */
  protected Area computeSelectionArea(Component component) {
    return null;
  }

  protected void paintSelection(Graphics graphics, int x, int y) {
    Graphics g = graphics.create();
    g.translate(x, y);
    g.setClip(selectionArea);
    try {
      // Double buffering is turned off so paint draws straight into the given graphics; finally
      // turns it back on even if painting throws.
      component.setDoubleBuffered(false);
      component.paint(g);
    } finally {
      component.setDoubleBuffered(true);
      g.dispose();
    }
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    if (image != null) {
      g.drawImage(image, x, y, null);
    } else {
      paintSelection(g, x, y);
    }
  }

  @Override
  public int getIconWidth() {
    return component.getWidth();
  }

  @Override
  public int getIconHeight() {
    return component.getHeight();
  }
}
