/*
 * Builds the drag outline for a text component from the screen rectangles of the positions between
 * the selection ends.
 */
package com.daltevex.util.swing.dnd;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.geom.Area;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

class SwingDragImages$TextSelectionIcon extends SwingDragImages$SelectionIcon {

  public SwingDragImages$TextSelectionIcon(JTextComponent component) {
    super(component);
  }

  @Override
  protected Area computeSelectionArea(Component component) {
    JTextComponent c = (JTextComponent) component;

    // Ordered so a backwards selection still iterates forward.
    int start = Math.min(c.getSelectionStart(), c.getSelectionEnd());
    int end = Math.max(c.getSelectionStart(), c.getSelectionEnd());

    Area b = new Area(new Rectangle(0, 0, c.getWidth(), c.getHeight()));
    try {
      b = new Area();

      Rectangle lastR = c.modelToView(start);
      for (int i = start + 1; i <= end; i++) {
        Rectangle n = c.modelToView(i);
        // When position i lies right of the start rectangle, it is widened leftward to meet it;
        // otherwise it runs from x 0. Example: start at x 10 width 0 and n at x 40 give space 30,
        // so n becomes x 10 width 30 plus its own.
        if (n.x > lastR.x + lastR.width) {
          int space = n.x - lastR.x - lastR.width;
          n.x -= space;
          n.width += space;
        } else {
          n.width += n.x;
          n.x = 0;
        }
        b.add(new Area(n));
        Rectangle previous = lastR;
      }
    } catch (BadLocationException e) {
    }
    return b;
  }

}
