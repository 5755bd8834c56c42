/*
 * When run, hides the splash window and disposes it.
 */
package com.daltevex.util.swing.window;

class SplashWindowCloseTask implements Runnable {
  SplashWindow window;

  @Override
  public void run() {
    window.setVisible(false);
    window.dispose();
  }
}
