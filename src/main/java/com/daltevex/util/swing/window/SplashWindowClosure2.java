package com.daltevex.util.swing.window;

class SplashWindowClosure2 implements Runnable {
  SplashWindow window;

  @Override
  public void run() {
    window.setVisible(false);
    window.dispose();
  }
}
