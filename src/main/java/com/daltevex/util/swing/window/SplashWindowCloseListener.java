/*
 * Any mouse press on the splash window hides it and releases its native resources; the window
 * field must be set first.
 */
package com.daltevex.util.swing.window;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SplashWindowCloseListener extends MouseAdapter {
  SplashWindow window;

  @Override
  public void mousePressed(MouseEvent e) {
      window.setVisible(false);
      window.dispose();
  }
}
