/*
 * Draws a 16 by 16 swatch of a color chooser's current color, outlined in black, as the drag icon.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.geom.Area;

import javax.swing.JColorChooser;

class SwingDragImages$ColorSelectionIcon extends SwingDragImages$SelectionIcon {

  private Color color;
  public SwingDragImages$ColorSelectionIcon(JColorChooser component) {
    super(component);
  }

  @Override
  protected Area computeSelectionArea(Component component) {
    // Runs from the superclass constructor before this class's body, so the color is captured
    // here; the field has no initializer that would later overwrite it.
    color = ((JColorChooser) component).getColor();
    return super.computeSelectionArea(component);
  }

  @Override
  protected void paintSelection(Graphics graphics, int x, int y) {
    Graphics g = graphics.create(x, y, getIconWidth(), getIconHeight());
    g.setColor(color);
    g.fillRect(0, 0, getIconWidth(), getIconHeight());
    g.setColor(Color.black);
    // Minus one so the outline's right and bottom edges fall inside the 16-pixel bounds.
    g.drawRect(0, 0, getIconWidth() - 1, getIconHeight() - 1);
    g.dispose();
  }

  @Override
  public int getIconWidth() {
    return 16;
  }

  @Override
  public int getIconHeight() {
    return 16;
  }
}
