/*
 * Shows a translucent copy of the dragged selection in an unfocusable window that trails the
 * cursor by a fixed offset. The constructor places and shows the window at once; moveTo follows
 * the drag, setOpacity repaints with a new alpha, and either drop outcome disposes the window.
 */
package com.daltevex.util.swing.dnd;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Shows the dragged selection as a translucent image that follows the cursor on screen until the
 * drop is accepted or rejected.
 */
class GhostedDragImage {

  private final JWindow window;
  private final Point offset;
  private float opacity = 0.5f;

  GhostedDragImage(JComponent source, Point cursorOnScreen, final Icon selection, Point selectionOffset) {
    // Copied so later changes to the caller's point do not move the image.
    this.offset = new Point(selectionOffset);
    Window owner = SwingUtilities.getWindowAncestor(source);
    window = new JWindow(owner);
    // Unfocusable so the drag source keeps keyboard focus.
    window.setFocusableWindowState(false);
    window.getContentPane().add(new JComponent() {
      @Override
      protected void paintComponent(Graphics g) {
        // Painting on a copy keeps the composite out of the rest of the window's painting.
        Graphics2D g2 = (Graphics2D) g.create();
        // Opacity 0.5 draws each pixel at half its alpha over what lies beneath.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
        selection.paintIcon(this, g2, 0, 0);
        g2.dispose();
      }
    });
    window.setSize(selection.getIconWidth(), selection.getIconHeight());
    try {
      // A fully transparent background lets the icon's transparent pixels show the screen below.
      window.setBackground(new java.awt.Color(0, 0, 0, 0));
    } catch (UnsupportedOperationException e) {
      // no per-pixel translucency: the image is shown on an opaque window
    }
    moveTo(cursorOnScreen);
    window.setVisible(true);
  }

  void setOpacity(float opacity) {
    this.opacity = opacity;
    window.repaint();
  }

  void moveTo(Point screenPt) {
    // Example: cursor at (300, 200) with offset (-10, -5) puts the window corner at (290, 195).
    window.setLocation(screenPt.x + offset.x, screenPt.y + offset.y);
  }

  void dropAccepted() {
    window.dispose();
  }

  void dropRejected() {
    window.dispose();
  }
}
